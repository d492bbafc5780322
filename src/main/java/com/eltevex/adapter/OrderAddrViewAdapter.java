/*
 * Shows a list of organizations, one name per row, taken from RestaurantEntity items. getView
 * inflates a row only when the ListView has none to reuse, and keeps the single TextView in a
 * ViewHolder stored as the row's tag.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.RestaurantEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * Applies to the whole class, because getView inflates its rows with no parent.
 */
@SuppressLint("InflateParams")
public class OrderAddrViewAdapter extends BaseAdapter {

	private LayoutInflater parentInflater;
	private List<RestaurantEntity> listActivity;

	public OrderAddrViewAdapter(Context context, List<RestaurantEntity> listActivity) {
		parentInflater = LayoutInflater.from(context);
		this.listActivity = listActivity;

	}

	@Override
	public int getCount() {
		// The list must not be null, since its size is read directly here.
		return listActivity.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
		if (convertView == null) {
			// This layout serves as the row view, holding the res_name TextView.
			convertView = parentInflater.inflate(R.layout.order_addr_list_activity, null);
			viewHolder = new ViewHolder();
			viewHolder.res_name = (TextView) convertView.findViewById(R.id.res_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		RestaurantEntity activitesEntity = listActivity.get(position);
		// Only the organization name is shown; other entity fields are not used here.
		viewHolder.res_name.setText(activitesEntity.getOrganization_name());
		return convertView;
	}

	public final class ViewHolder {

		public TextView res_name;
	}
}
