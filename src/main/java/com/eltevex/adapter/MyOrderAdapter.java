/*
 * Builds the rows of an order list: each row shows one OederJson's order number, provider, service
 * name, appointment time, recipient, staff member, amount, buyer and order time, plus a status
 * line, an action label and a completion icon chosen from the order's status string. The ListView
 * sizes itself from getCount and calls getView for each visible position, which inflates a fresh
 * myorder_item row, fills a ViewHolder with its child views and then sets texts and visibility.
 * The status constants are tried in a fixed if-else order, so a status that matches none of them,
 * including null, ends in the abnormal-order text.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsanix.entity.OederJson;
import com.eltevex.ui.R;

import java.util.ArrayList;

//我的订单列表的适配器
public class MyOrderAdapter extends BaseAdapter {

    //status
    //待付款
    private String order_state_Pending_payment = "ORDER_O2O_STATUS_NEW";
    //待家属付款
    private String order_state_pending_family_pay = "ORDER_O2O_STATUS_PAYING";
    //待评价
    private String order_state_Tobeevaluated ="ORDER_O2O_STATUS_CONFIRM_FINISH";
    /**
     * A separate value from the CONFIRM_FINISH string above. getView shows it as
     * merchant-confirmed completion, with neither button nor icon, whatever the evaluation flag
     * is.
     */
    private String order_state_Tobeevaluated_1 ="ORDER_O2O_STATUS_FINISH";
    //商家同意退款
    private String consent_refund = "ORDER_O2O_REFUND_STATUS_AGREE";
    //提交退款申请
    private String refund_entry = "ORDER_O2O_REFUND_STATUS_APPLY";
    //退款成功
    private String refund_over = "ORDER_O2O_REFUND_STATUS_OVER";
    //退款处理中
    private String refund_padding = "ORDER_O2O_REFUND_STATUS_PROCESS";
    //商家拒绝退款
    private String refund_refuse = "ORDER_O2O_REFUND_STATUS_REFUSE";
    //服务已取消
    private String server_cancel = "ORDER_O2O_STATUS_CANCEL_BUYER";
    //未支付已取消订单
    private String overtime_server = "ORDER_O2O_STATUS_CONFIG_OVERTIME";
    //派单中
    private String place_order = "ORDER_O2O_STATUS_DISTRIBUTE";
    //派单超时
    private String place_order_overtime = "ORDER_O2O_STATUS_DIST_OVERTIME";
    //服务人员服务中
    private String server_padding ="ORDER_O2O_STATUS_ON_SERVING";
    //已支付
    private String payed_ok = "ORDER_O2O_STATUS_PAY";
    //未在规定时间支付
    private String pay_over ="ORDER_O2O_STATUS_PAY_OVERTIME";
    //等待服务人员服务
    private String padding_server ="ORDER_O2O_STATUS_READY_FOR_SERVE";
    //超时未服务
    private String server_not_overtime ="ORDER_O2O_STATUS_SERVE_OVERTIME";
    //超时商家未接单
    private String server_overtime_order_receiving ="ORDER_O2O_STATUS_TKO_OVERTIME";
    //商家成功接单
    private String order_ok ="ORDER_O2O_STATUS_WAIT_FOR_CONFIRM";
    //等待商家接单
    private String order_padding ="ORDER_O2O_STATUS_WAIT_FOR_TKO";

    /**
     * The constructor stores this reference as given, so the adapter reads whatever the caller's
     * list holds when the ListView next asks for rows; the list must not be null, since getCount
     * calls size on it.
     */
    ArrayList<OederJson> list;
    /**
     * Used only to inflate each row layout.
     */
    Context ctx;

    public  MyOrderAdapter(Context ctx, ArrayList<OederJson> list) {
        this.list = list;
        this.ctx = ctx;
    }


    @Override
    public int getCount() {
        // Sets how many rows the ListView asks getView for, so each position passed to getView
        // lies between 0 and size minus 1.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so code handling a row click has to take the OederJson from the list by
        // position rather than from getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids do not tell orders apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // Every call takes the first branch, so each row gets newly inflated views and never keeps
        // visibility or text set for a row shown earlier.
        ViewHolder holder = null;
        //每次都重新创建视图，不复用convertView
        if(true){

            // The row is inflated with no parent, so the root's layout attributes are not resolved
            // against the list.
            convertView = View.inflate(ctx, R.layout.myorder_item, null);

            holder = new ViewHolder();
            //订单号
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title_1);
            //商家
            holder.husbandry = (TextView) convertView.findViewById(R.id.husbandry_1);
            //名称
            holder.service = (TextView) convertView.findViewById(R.id.service_1);
            //服务时间
            holder.service_time = (TextView) convertView.findViewById(R.id.service_time_1);
            //服务对象
            holder.service_object = (TextView) convertView.findViewById(R.id.service_object_1);
            //服务人员
            holder.service_person = (TextView) convertView.findViewById(R.id.service_person_1);
            //服务金额
            holder.service_monery = (TextView) convertView.findViewById(R.id.service_monery_1);
            //下单人
            holder.place_an_order = (TextView) convertView.findViewById(R.id.place_an_order_1);
            //下单时间
            holder.place_an_order_time = (TextView) convertView.findViewById(R.id.place_an_order_time_1);
            //按钮买的
            holder.btn_pay = (TextView) convertView.findViewById(R.id.btn_pay_1);
            //订单状态
            holder.accomplish = (ImageView) convertView.findViewById(R.id.accomplish_1);

//            订单状态
            holder.server_state = (TextView) convertView.findViewById(R.id.server_state);



            // The holder is stored as the row's tag, the same place the getTag branch reads it
            // back from.
            convertView.setTag(holder);

        }else{

            holder = (ViewHolder) convertView.getTag();

        }

        // Each label below gets its prefix on its own when the field is null, so a missing value
        // shows an empty label rather than the word null.
        OederJson myOrderEntityList = list.get(position);

        if(myOrderEntityList.getOrder_no()==null)
        {
            holder.tv_title.setText("订单号：");
        }else{
            holder.tv_title.setText("订单号："+myOrderEntityList.getOrder_no());
        }
        if(myOrderEntityList.getRev_organiza_name()==null)
        {
            holder.husbandry.setText("服务商:");
        }else{
            holder.husbandry.setText("服务商:"+myOrderEntityList.getRev_organiza_name());
        }
        if(myOrderEntityList.getOrder_title()==null)
        {
            holder.service.setText("服务名称:");
        }else{
            holder.service.setText("服务名称:"+myOrderEntityList.getOrder_title());
        }
        if(myOrderEntityList.getAppointment_time()==null)
        {
            holder.service_time.setText("服务时间:");
        }else{
            holder.service_time.setText("服务时间:"+myOrderEntityList.getAppointment_time());
        }
        if(myOrderEntityList.getRev_user_name()==null)
        {
            holder.service_object.setText("服务对象:");
        }else{
            holder.service_object.setText("服务对象:"+myOrderEntityList.getRev_user_name());
        }
        if(myOrderEntityList.getRev_name()==null)
        {
            holder.service_person.setText("服务人员:");
        }else{
            holder.service_person.setText("服务人员:"+myOrderEntityList.getRev_name());
        }
        // The amount is the one field with no null check; it is appended after the currency sign
        // exactly as string concatenation renders the getter's value.
        holder.service_monery.setText("服务金额:￥"+myOrderEntityList.getSumMoney());
        if(myOrderEntityList.getUser_name()==null)
        {
            holder.place_an_order.setText("下单人:");
        }else{
            holder.place_an_order.setText("下单人:"+myOrderEntityList.getUser_name());
        }
        if(myOrderEntityList.getOrder_time()==null)
        {
            holder.place_an_order_time.setText("下单时间:");
        }else{
            holder.place_an_order_time.setText("下单时间:"+myOrderEntityList.getOrder_time());
        }

        // Each test calls equals on the constant, not on the order's status, so a null status is
        // just no match and falls through to the final else. This branch only changes the button
        // text; because the row was just inflated, btn_pay keeps whatever visibility the layout
        // gives it.
        if(order_state_Pending_payment.equals(myOrderEntityList.getOrder_status())){ //待付款买的
            holder.btn_pay.setText("去付款");
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：待付款");

        }else if(order_state_Tobeevaluated.equals(myOrderEntityList.getOrder_status())&&myOrderEntityList.getEva_status()==0){  //待评价买的
            holder.btn_pay.setText("去评价");
            holder.accomplish.setVisibility(View.VISIBLE);
            holder.server_state.setText("订单状态：服务完成");

        }else if(order_state_pending_family_pay.equals(myOrderEntityList.getOrder_status())){  //等待家属支付买的
            // From here down, most branches hide both the button and the icon and differ only in
            // the status text.
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：等待家属支付");

        }else if(consent_refund.equals(myOrderEntityList.getOrder_status())){  //商家同意退款
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：商家同意退款");

        }
        else if(refund_entry.equals(myOrderEntityList.getOrder_status())){  //提交退款申请
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：退款申请中");

        }
        else if(refund_over.equals(myOrderEntityList.getOrder_status())){  //退款成功
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：退款成功");

        }
        else if(refund_padding.equals(myOrderEntityList.getOrder_status())){  //退款处理中
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：正在处理退款");

        }
        else if(refund_refuse.equals(myOrderEntityList.getOrder_status())){  //商家拒绝退款
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：商家拒绝退款");

        }
        else if(server_cancel.equals(myOrderEntityList.getOrder_status())){  //服务已取消
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：服务已取消");

        }
        else if(overtime_server.equals(myOrderEntityList.getOrder_status())){  //未支付已取消订单
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：未支付已取消订单");

        }
        else if(place_order.equals(myOrderEntityList.getOrder_status())){  //派单中
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：派单中");

        }
        else if(place_order_overtime.equals(myOrderEntityList.getOrder_status())){  // 派单超时
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：派单超时");

        }
        else if(server_padding.equals(myOrderEntityList.getOrder_status())){  //服务人员服务中
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：服务人员服务中");

        }
        else if(payed_ok.equals(myOrderEntityList.getOrder_status())){  //订单付款成功
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：已支付");

        }
        else if(pay_over.equals(myOrderEntityList.getOrder_status())){  //未在规定时间支付
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：未在规定时间支付");

        }
        else if(padding_server.equals(myOrderEntityList.getOrder_status())){  //等待服务人员服务
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：等待服务人员服务");

        }
        else if(server_not_overtime.equals(myOrderEntityList.getOrder_status())){  //超时未服务
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：超时未服务");

        }
        else if(server_overtime_order_receiving.equals(myOrderEntityList.getOrder_status())) {  //超时商家未接单
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：超时商家未接单");

        }
        else if(order_ok.equals(myOrderEntityList.getOrder_status())){  //商家成功接单
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：商家成功接单");

        }
        else if(order_padding.equals(myOrderEntityList.getOrder_status())){  //等待商家接单
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：等待商家接单");

        }
        else if(order_state_Tobeevaluated.equals(myOrderEntityList.getOrder_status())&&myOrderEntityList.getEva_status()==1){  //订单完成-已评价
            holder.btn_pay.setText("查看评价");
            holder.btn_pay.setVisibility(View.VISIBLE);
            holder.accomplish.setVisibility(View.VISIBLE);
            holder.server_state.setText("订单状态：订单完成");

        }else if(order_state_Tobeevaluated_1.equals(myOrderEntityList.getOrder_status())){  //订单完成-商家确认完成
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：商家确认完成");

        }else{
            // Reached by a null or unlisted status, and by CONFIRM_FINISH with an eva_status other
            // than 0 or 1.
            holder.btn_pay.setVisibility(View.GONE);
            holder.accomplish.setVisibility(View.GONE);
            holder.server_state.setText("订单状态：订单异常");
        }



        // The returned row is the one inflated in this call, with its holder attached as tag.
        return convertView;
    }

    /**
     * Keeps the child views found right after inflation, so the binding code can set them without
     * repeated findViewById calls.
     */
    public class ViewHolder {

        //订单号
        TextView tv_title;
        //商家
        TextView husbandry;
        //名称
        TextView service;
        //服务时间
        TextView service_time;
        //服务对象
        TextView service_object;
        //服务人员
        TextView service_person;
        //服务金额
        TextView service_monery;
        //下单人
        TextView place_an_order;
        //下单时间
        TextView place_an_order_time;
        //按钮买的
        TextView btn_pay;
        //订单状态
        ImageView accomplish;

        //订单状态
        TextView server_state;
    }
}
