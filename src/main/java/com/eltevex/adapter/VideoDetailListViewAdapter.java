/*
 * Lists the readers of a video, with one video_detail_lv_item row per VideoReadEntity. Each row
 * shows a display name, chosen from the reader's name, then the junci code, then the account. It
 * also shows the read time formatted by DateUtil.changeTime as yyyy-MM-dd HH:mm. Rows are recycled
 * through a ViewHolder stored as the view tag.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.VideoReadEntity;
import com.eltevex.ui.R;
import com.eltevex.util.DateUtil;

import java.util.List;

@SuppressLint("InflateParams")
public class VideoDetailListViewAdapter extends BaseAdapter {
	private LayoutInflater parentInflater;
	/**
	 * Public and read on every call, so the caller's current list contents decide both the row
	 * count and the rows' data.
	 */
	public List<VideoReadEntity> listPersonRead;
	
	public VideoDetailListViewAdapter(Context context,
			List<VideoReadEntity> listPersonRead) {
		this.parentInflater = LayoutInflater.from(context);
		this.listPersonRead = listPersonRead;
	}

	@Override
	public int getCount() {
		return listPersonRead.size();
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
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = parentInflater.inflate(R.layout.video_detail_lv_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_sport_person_read = (TextView)convertView.findViewById(R.id.tv_sport_person_read);
			// The time field maps to the view id tv_sport_person_time in this layout.
			viewHolder.tv_sport_person_read_time = (TextView)convertView.findViewById(R.id.tv_sport_person_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		VideoReadEntity videoReadEntity = listPersonRead.get(position);
		//姓名
		String name = videoReadEntity.getRead_user_account_name();
		//判断 如果姓名为空   显示用户名
		if(name == null || "".equals(name) || "null".equals(name)){
			//用户名
			//判断 局次号 为空 按用户  局次跟名字 二者取一
			String junci = videoReadEntity.getJunciCode();
			// Missing means null, empty or the text "null". For example, a name of "" with junci
			// "B2" shows "B2", and if both are missing the account is shown.
			if(junci != null && !"".equals(junci) && !"null".equals(junci)){
				name = junci;
			}else{
				//用户名
				name = videoReadEntity.getRead_user_account();
			}
		}
		viewHolder.tv_sport_person_read.setText(name);
		// The time is reformatted on every bind, including for recycled rows.
		viewHolder.tv_sport_person_read_time.setText(DateUtil.changeTime(videoReadEntity.getRead_time(), "yyyy-MM-dd HH:mm"));
		return convertView;
	}
	public final class ViewHolder {
		public TextView tv_sport_person_read;
		public TextView tv_sport_person_read_time;
	}
	
}
