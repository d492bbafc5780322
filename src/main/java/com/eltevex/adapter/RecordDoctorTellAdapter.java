/*
 * Lists doctor's orders, one line each: a labelled date, the disease name and a shortened order
 * description. getView recycles rows through a ViewHolder stored as the view tag and builds the
 * text from the list entry at the given position. The constructor's list is read directly, so its
 * size is what getCount reports.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.DoctorTellEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 医嘱记录
 */
@SuppressLint("InflateParams") public class RecordDoctorTellAdapter extends BaseAdapter {
	
	private LayoutInflater parentInflater = null;
	private List<DoctorTellEntity> listActivity;
	public RecordDoctorTellAdapter(Context mContext, List<DoctorTellEntity> listActivity){
		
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
			convertView = parentInflater.inflate(R.layout.record_doctortell_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			holder.record_doctortell_detail_content = (TextView) convertView.findViewById(R.id.record_doctortell_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		DoctorTellEntity entity = listActivity.get(position);
		// Only the date part before the first space is shown. A null input time leaves the date
		// empty after the label.
		String strDate = entity.getInput_time()==null?"":
						entity.getInput_time().split(" ")[0];
		strDate = "医嘱日期: "+strDate;
		
		String pDesc = entity.getTell_desc();
		if(null != pDesc && !"".equals(pDesc)){
			// Descriptions longer than five characters are cut to the first five plus "...", so
			// "ABCDEFG" shows as "ABCDE...". Five or fewer characters are kept whole, and a null
			// or empty description becomes the placeholder.
			if(pDesc.length()>5){
				pDesc = pDesc.substring(0, 5) + "...";
			}
		}else{
			pDesc = "暂未填写";
		}
		String dName = entity.getDisease_name();
		// The empty branch leaves a non-empty name unchanged, so only a null or empty name is
		// replaced.
		if(null != dName && !"".equals(dName)){
		}else{
			dName = "暂未填写";
		}
		// The row reads as label and date, then name, then description, separated by single
		// spaces.
		strDate += (" " + dName + " " + pDesc);
		holder.record_doctortell_detail_content.setText(strDate);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_doctortell_detail_content;
	}
}
