/*
 * Holds one order as a plain mutable bean: String fields for identity, status, times, place, the
 * receiving party and a single item's name, count and prices, plus a numeric total and a list of
 * OrderItem lines. Every method is a getter or setter that reads or replaces one field directly,
 * with no checks, conversion or derived values, so callers fill it field by field and read it back
 * in any order. It extends BaseEntity and implements Serializable, and its exclusive_key and
 * del_status accessors are marked @Override, so calls through a BaseEntity reference reach the
 * fields declared here.
 */
package com.norsanix.entity;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderEntity extends BaseEntity implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes data serialized under the
     * current value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -682359116796135448L;
    /**
     * order_id and order_no are two independent fields; setting one never fills or checks the
     * other.
     */
    private String order_id;
    private String order_no;
    private String order_title;
    /**
     * Kept as a String rather than a boolean, so whatever text the producer set is returned
     * unchanged, and the field is null until setIsCancle is called.
     */
    private String isCancle;//是否能够取消
    private String order_status;//订单状态
    /**
     * order_statusname and the later order_status_name are two separate fields; setting one leaves
     * the other unchanged, so callers must read the one their producer fills.
     */
    private String order_statusname;
    /**
     * Times are stored as text, so sorting or comparing them depends entirely on the format the
     * producer used; nothing here parses them.
     */
    private String order_time;
    private String position;//就诊地点
    private String order_type;//订单类型
    /**
     * These single-item fields are Strings, unlike the double and int fields of the same names in
     * OrderItem, so arithmetic needs parsing, and they are not linked to the entries in
     * orderItems.
     */
    private String item_product_payprice;
    private String item_product_price;
    private String item_product_count;
    private String item_product_name;
    private String user_name;
    private String order_user_account;
    private String status_change_time;
    private String position_name;
    private String eva_status;
    /**
     * Defaults to 0.0 and changes only through setSumMoney; nothing here adds up orderItems, so
     * the total can disagree with the item lines.
     */
    private double sumMoney;    //订单总的金额
    /**
     * Starts as an empty mutable list, so a new order returns an empty list rather than null. The
     * getter hands out this live list, so adding to it changes the order itself.
     */
    private List<OrderItem> orderItems = new ArrayList<OrderItem>();


    /**
     * The rev_ fields describe the receiving side and are set one by one, with no link to
     * user_name or order_user_account.
     */
    private String rev_user_account;
    private String rev_user_name;
    private String rev_name;
    private String rev_organiza_name;
    private String del_status;   //订单状态.商户订单
    private String order_status_name;
    private String bedNo;
    private String exclusive_key;
    /**
     * isRefund and isPay are text flags, not booleans; their values are whatever the producer
     * stored, and they stay null until set.
     */
    private String isRefund;
    private String isPay;
    private String junci_code;

    private String sex,icon;    //订单性别和图标

    private String change_remark;   //修改原因

    public String getChange_remark() {
        return change_remark;
    }

    public void setChange_remark(String change_remark) {
        this.change_remark = change_remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String balanceEnough;  //就诊卡余额是否足够

    private String serviceType; //服务商开通的支付类型

    private String  appointment_time;   //就诊时间，服务类预约订单

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getBalanceEnough() {
        return balanceEnough;
    }

    public void setBalanceEnough(String balanceEnough) {
        this.balanceEnough = balanceEnough;
    }

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    /**
     * Overrides the BaseEntity accessor, so code holding a BaseEntity reference reads this class's
     * private exclusive_key field.
     */
    @Override
    public String getExclusive_key() {
        return exclusive_key;
    }

    @Override
    public void setExclusive_key(String exclusive_key) {
        this.exclusive_key = exclusive_key;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getRev_organiza_name() {
        return rev_organiza_name;
    }

    public void setRev_organiza_name(String rev_organiza_name) {
        this.rev_organiza_name = rev_organiza_name;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    /**
     * Also an override of BaseEntity, so del_status read or written through the base type uses the
     * field declared in this class.
     */
    @Override
    public String getDel_status() {
        return del_status;
    }

    @Override
    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }

    public String getStatus_change_time() {
        return status_change_time;
    }

    public void setStatus_change_time(String status_change_time) {
        this.status_change_time = status_change_time;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getEva_status() {
        return eva_status;
    }

    public void setEva_status(String eva_status) {
        this.eva_status = eva_status;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public String getOrder_user_account() {
        return order_user_account;
    }

    public void setOrder_user_account(String order_user_account) {
        this.order_user_account = order_user_account;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getItem_product_name() {
        return item_product_name;
    }

    public void setItem_product_name(String item_product_name) {
        this.item_product_name = item_product_name;
    }

    public String getItem_product_count() {
        return item_product_count;
    }

    public void setItem_product_count(String item_product_count) {
        this.item_product_count = item_product_count;
    }

    public String getItem_product_price() {
        return item_product_price;
    }

    public void setItem_product_price(String item_product_price) {
        this.item_product_price = item_product_price;
    }

    public String getItem_product_payprice() {
        return item_product_payprice;
    }

    public void setItem_product_payprice(String item_product_payprice) {
        this.item_product_payprice = item_product_payprice;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_statusname() {
        return order_statusname;
    }

    public void setOrder_statusname(String order_statusname) {
        this.order_statusname = order_statusname;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getIsCancle() {
        return isCancle;
    }

    public void setIsCancle(String isCancle) {
        this.isCancle = isCancle;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Returns the stored total as it is. For example, an order whose two items cost 3.5 and 6.5
     * still reports 0.0 until setSumMoney(10.0) is called.
     */
    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Replaces the list reference without copying, so later changes to the caller's list show
     * through this order, and passing null makes getOrderItems return null.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public String getRev_user_account() {
        return rev_user_account;
    }

    public void setRev_user_account(String rev_user_account) {
        this.rev_user_account = rev_user_account;
    }

    public String getRev_user_name() {
        return rev_user_name;
    }

    public void setRev_user_name(String rev_user_name) {
        this.rev_user_name = rev_user_name;
    }

    public String getRev_name() {
        return rev_name;
    }

    public void setRev_name(String rev_name) {
        this.rev_name = rev_name;
    }

    public String getJunci_code() {
        return junci_code;
    }

    public void setJunci_code(String junci_code) {
        this.junci_code = junci_code;
    }
}
