package com.eltevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.norsanix.entity.Ajax;
import com.eltevex.ui.R;

import java.util.ArrayList;

/**
 * 一键服务中某类服务的服务项目（宫格）
 */
public class QuickServiceListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<Ajax.ObjBean.DailyServiceListBean> list;

	public QuickServiceListAdapter(LayoutInflater inflater, ArrayList<Ajax.ObjBean.DailyServiceListBean> list) {
		this.inflater = inflater;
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
			convertView = inflater.inflate(R.layout.gv_service_item, parent, false);
		}
		Button name = (Button) convertView.findViewById(R.id.btn_gv_service_item);
		name.setText(list.get(position).getService_name());
		return convertView;
	}
}
