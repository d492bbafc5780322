/*
 * Builds the rows of a recharge history list, showing for each record its card number, amount,
 * time and recharge point name. A new row is inflated once and its four text views are looked up
 * and stored as a ViewHolder tag, which a reused row hands back so the lookups are not repeated.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.RechargeEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 充值记录列表：卡号、金额、时间、充值点
 */
public class RechargeAdapter extends BaseAdapter {

    private List<RechargeEntity.BalancelogListBean> list;
    private Context context;

    public RechargeAdapter(List<RechargeEntity.BalancelogListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list never asks getItem or getView for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the row's place and not the record when
        // the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = View.inflate(context, R.layout.recharge_item, null);
            vh = new ViewHolder();
            vh.card = (TextView) view.findViewById(R.id.card);
            vh.money = (TextView) view.findViewById(R.id.money);
            vh.time = (TextView) view.findViewById(R.id.time);
            vh.address = (TextView) view.findViewById(R.id.address);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        RechargeEntity.BalancelogListBean bean = list.get(i);
        vh.card.setText(bean.getJunci_card_no());
        vh.money.setText(bean.getMoney());
        // "2017-03-05 12:00:00.0" is shown without the fraction of a second.
        String time = bean.getInsert_time();
        // A null time shows as empty text; a time without a dot is shown whole.
        vh.time.setText(time == null ? "" : time.split("\\.")[0]);
        vh.address.setText(bean.getName());
        return view;
    }

    class ViewHolder {
        TextView card;
        TextView money;
        TextView time;
        TextView address;
    }
}
