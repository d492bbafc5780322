package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.Ajax;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 一键服务菜单：服务类别
 */
public class OneKeySharedAdapter extends BaseAdapter {

	private Context context;
	private List<Ajax.ObjBean> list;

	public OneKeySharedAdapter(Context context, List<Ajax.ObjBean> list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.onekey_shard_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv);
		name.setText(list.get(position).getService_type_name());
		return convertView;
	}
}
