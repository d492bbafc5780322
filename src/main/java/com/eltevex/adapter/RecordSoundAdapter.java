/*
 * Lists past video and voice calls, one text row for each record, giving the update time in
 * Chinese date and time units and the doctor's name. getView recycles rows through a ViewHolder
 * stored in the view tag. It formats the entry at the given position of the list handed to the
 * constructor.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.DoctorSoundEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 视频语音记录
 */
@SuppressLint("InflateParams") public class RecordSoundAdapter extends BaseAdapter {
	
	private LayoutInflater parentInflater = null;
	private List<DoctorSoundEntity> listActivity;
	public RecordSoundAdapter(Context mContext, List<DoctorSoundEntity> listActivity){
		
		this.parentInflater = LayoutInflater.from(mContext);
		this.listActivity = listActivity;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		//自定义一个视图
		ViewHolder holder = null;
		//如果缓存convertView为空，则去实例化布局
		if(convertView==null){
			//实例化布局
			convertView = parentInflater.inflate(R.layout.record_sound_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			holder.record_sound_detail_content = (TextView) convertView.findViewById(R.id.record_sound_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		DoctorSoundEntity entity = listActivity.get(position);
		// The update time must be non-null and hold a date and a time separated by a space, with
		// three dash-separated date parts and at least two colon-separated time parts. Otherwise
		// the splits below throw.
		String timer = entity.getUpdate_time();
		String ymd = timer.split(" ")[0];
		String year = ymd.split("-")[0];
		String month = ymd.split("-")[1];
		String day = ymd.split("-")[2];
		// Trace: "yyyy-MM-dd HH:mm:ss" becomes "yyyy年MM月dd日" here and "HH时mm分" below. The seconds
		// are dropped.
		ymd = year + "年" + month + "月" + day + "日";
		String h_m = timer.split(" ")[1];
		String hour = h_m.split(":")[0];
		String min = h_m.split(":")[1];
		h_m = hour+"时"+min+"分";
		// Joins the formatted date and time with the doctor's name into one sentence for the row.
		// A null doctor name appears as "null".
		String str_content = ymd+" "+h_m+"：和"+entity.getDoctorName()+"视频语音";
		holder.record_sound_detail_content.setText(str_content);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_sound_detail_content;
	}
}
