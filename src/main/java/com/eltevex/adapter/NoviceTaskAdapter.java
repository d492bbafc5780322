/*
 * Lists newcomer tasks: each row shows a TaskNewhandEntity's name and whether the task is
 * finished. getView reuses a row the ListView hands back, finds its two TextViews only when it
 * inflates a new one, and keeps them in a ViewHolder stored as the row's tag.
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

/**
 * 新手任务列表适配器.
 * 
 */
public class NoviceTaskAdapter extends BaseAdapter{
	
	private LayoutInflater parentInflater;
	/**
	 * Stored as passed in and read on every getCount and getView, so it must not be null.
	 */
	private List<TaskNewhandEntity> listActivity;
	
	public NoviceTaskAdapter(Context context,List<TaskNewhandEntity> listActivity){
		parentInflater=LayoutInflater.from(context);
		this.listActivity=listActivity;
		
	}

	@Override
	public int getCount() {
		return listActivity.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		if (convertView==null) {
			// Inflated with no parent, which is why the InflateParams lint warning is suppressed
			// on this method.
			convertView=parentInflater.inflate(R.layout.calendar_detail_item, null);
			viewHolder=new ViewHolder();
			viewHolder.calendar_detail_item_content=(TextView) convertView.findViewById(R.id.calendar_detail_item_content);
			viewHolder.calendar_detail_item_status=(TextView) convertView.findViewById(R.id.calendar_detail_item_status);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		TaskNewhandEntity activitesEntity=listActivity.get(position);
		viewHolder.calendar_detail_item_content.setText(activitesEntity.getTaskName());
		String status=activitesEntity.getStatus();
		// Only the string "1" counts as finished; null, "0" or any other value shows the
		// unfinished text. Both branches set the text, so a recycled row never keeps the previous
		// task's status.
		if ("1".equals(status)) {
			viewHolder.calendar_detail_item_status.setText("已完成");
		} else {
			viewHolder.calendar_detail_item_status.setText("未完成");
		}
		return convertView;
	}
	
	/**
	 * Holds the two TextViews of one row and lives in that row's tag for as long as the row is
	 * reused.
	 */
	public final class ViewHolder{
        
         public TextView calendar_detail_item_content;
         public TextView calendar_detail_item_status;
 }
}
