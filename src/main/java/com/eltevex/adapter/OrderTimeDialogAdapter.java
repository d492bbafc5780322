package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.DictEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 订餐时段（早餐、午餐……）列表
 */
public class OrderTimeDialogAdapter extends BaseAdapter {

	private Context context;
	private List<DictEntity> list;

	public OrderTimeDialogAdapter(Context context, List<DictEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_time_dialog_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.ordertime_dialog_item);
		name.setText(list.get(position).getDict_desc());
		return convertView;
	}
}
