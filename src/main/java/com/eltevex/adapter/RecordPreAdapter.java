/*
 * Lists prescription records, each as one text row with a labelled date, the disease name and the
 * first few characters of the prescription description. getView recycles row views through a
 * ViewHolder held in the view tag. It formats the entry at the requested position of the list
 * passed to the constructor.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.PrescriptionEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 处方记录
 */
@SuppressLint("InflateParams") public class RecordPreAdapter extends BaseAdapter {
	
	private LayoutInflater parentInflater = null;
	private List<PrescriptionEntity> listActivity;
	public RecordPreAdapter(Context mContext, List<PrescriptionEntity> listActivity){
		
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
			convertView = parentInflater.inflate(R.layout.record_pre_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			holder.record_pre_detail_content = (TextView) convertView.findViewById(R.id.record_pre_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		PrescriptionEntity entity = listActivity.get(position);
		// Splits on the first space and keeps the date part. If the input time is null, the label
		// is followed by nothing.
		String strDate = entity.getInput_time()==null?"":
						entity.getInput_time().split(" ")[0];
		strDate = "处方日期: "+strDate;
		
		String pDesc = entity.getPerscription_desc();
		if(null != pDesc && !"".equals(pDesc)){
			// Cuts the description at five characters and marks the cut with "...", so "ABCDEFGH"
			// shows as "ABCDE...". Text of five or fewer characters is shown whole, and null or
			// empty text becomes the placeholder.
			if(pDesc.length()>5){
				pDesc = pDesc.substring(0, 5) + "...";
			}
		}else{
			pDesc = "暂未填写";
		}
		String dName = entity.getDisease_name();
		// An empty if-branch, so a present name is kept as it is and only a null or empty name is
		// swapped for the placeholder.
		if(null != dName && !"".equals(dName)){
		}else{
			dName = "暂未填写";
		}
		// The parts are joined with single spaces in the order date, disease name, description.
		strDate += (" " + dName + " " + pDesc);
		holder.record_pre_detail_content.setText(strDate);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_pre_detail_content;
	}
}
