/*
 * Lists tasks by name, each with a status text: 已完成 (completed) when the status equals "1", 未完成
 * (not completed) otherwise. Rows are inflated once and reused through a holder kept in the view's
 * tag.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.TaskNewhandEntity;
import com.eltevex.ui.R;

import java.util.List;

@SuppressLint("InflateParams")
public class LuckyMainTaskItemAdapter extends BaseAdapter {
	private LayoutInflater parentInflater;
	private List<TaskNewhandEntity> sentenceList;

	public LuckyMainTaskItemAdapter(Context context,
			List<TaskNewhandEntity> sentenceList) {
		this.parentInflater = LayoutInflater.from(context);
		this.sentenceList = sentenceList;
	}

	@Override
	public int getCount() {
		return sentenceList.size();
	}

	@Override
	public Object getItem(int p) {
		// No entry object is exposed; only the position serves as the id.
		return null;
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = parentInflater.inflate(
					R.layout.luckymain_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.luckymain_list_item_name = (TextView) convertView
					.findViewById(R.id.luckymain_list_item_name);
			viewHolder.luckymain_list_item_status = (TextView) convertView
					.findViewById(R.id.luckymain_list_item_status);	
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		TaskNewhandEntity activitesEntity = sentenceList.get(position);
		String name = activitesEntity.getTaskName();
		viewHolder.luckymain_list_item_name.setText(name);
		// Comparing from the literal keeps a null status from throwing. Null, and any value other
		// than "1" such as "0" or "2", shows as not completed.
		viewHolder.luckymain_list_item_status.setText("1".equals(activitesEntity.getStatus()) ? "已完成" : "未完成");
		return convertView;
	}

	public final class ViewHolder {
		public TextView luckymain_list_item_name;
		public TextView luckymain_list_item_status;
	}
}
