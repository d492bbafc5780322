/*
 * Shows balance log entries in a list: order title, amount, insert time cut at its first dot, and
 * name. getView inflates consume_item only for new rows and reuses a tagged ViewHolder for
 * recycled ones.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.ConsumeEntity;
import com.eltevex.ui.R;

import java.util.List;

public class ConsumeAdapter extends BaseAdapter {

    Context context;
    private List<ConsumeEntity.BalancelogListBean> list;


    public ConsumeAdapter(Context context, List<ConsumeEntity.BalancelogListBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;

        if (view == null) {
            view = View.inflate(context, R.layout.consume_item, null);
            vh = new ViewHolder();
            vh.card = (TextView) view.findViewById(R.id.card);
            vh.money = (TextView) view.findViewById(R.id.money);
            vh.time = (TextView) view.findViewById(R.id.time);
            vh.address = (TextView) view.findViewById(R.id.address);

            view.setTag(vh);

        } else {
            vh = (ViewHolder) view.getTag();
        }
        ConsumeEntity.BalancelogListBean balancelogListBean = list.get(i);
        vh.card.setText(balancelogListBean.getOrder_title());
        vh.money.setText(balancelogListBean.getMoney());

        // The time is split on a literal dot, escaped for the regex, so a value like "HH:MM:SS.0"
        // keeps "HH:MM:SS"; a null time becomes an empty array.
        String[] split = balancelogListBean.getInsert_time() == null
                ? new String[0] : balancelogListBean.getInsert_time().split("\\.");

            // An empty array comes from a null time, shown as blank, or from a time made only of
            // dots, since split drops trailing empty strings; in that case the raw text is shown
            // as is.
            if (split.length == 0) {
                if (balancelogListBean.getInsert_time() == null) {
                    vh.time.setText("");
                } else {
                    vh.time.setText(balancelogListBean.getInsert_time());
                }
            } else {
                vh.time.setText(split[0]);
            }
            vh.address.setText(balancelogListBean.getName());


        return view;
    }

    class ViewHolder {
        public TextView card;
        public TextView money;
        public TextView time;
        public TextView address;
    }


}
