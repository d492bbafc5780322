package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.MyFamilyEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 亲情视频：可呼叫的家人列表，显示姓名，没有姓名时显示手机号
 */
public class KinshipVisionAdapter extends BaseAdapter {

	private Context context;
	private List<MyFamilyEntity> list;

	public KinshipVisionAdapter(Context context, List<MyFamilyEntity> list) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.kinshipvision_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.family_item_name);
		MyFamilyEntity family = list.get(position);
		String text = family.getUser_name();
		if (text == null || "".equals(text)) {
			text = family.getMobile();
		}
		name.setText(text);
		return convertView;
	}
}
