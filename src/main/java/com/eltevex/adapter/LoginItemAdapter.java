package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 在本机登录过的老人列表，显示姓名，没有姓名时显示账号
 */
public class LoginItemAdapter extends BaseAdapter {

	private Context context;
	private List<OlderEntity> list;

	public LoginItemAdapter(Context context, List<OlderEntity> list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.login_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.login_item_name);
		OlderEntity older = list.get(position);
		String text = older.getName();
		if (text == null || "".equals(text)) {
			text = older.getHospitalId();
		}
		name.setText(text);
		return convertView;
	}
}
