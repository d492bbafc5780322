/*
 * Lists diagnosis and treatment records, each as one text row with a labelled date, the disease
 * name and a shortened treatment description. getView recycles row views through a ViewHolder
 * stored in the view tag. It formats the entry at the requested position of the list given to the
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

import com.norsanix.entity.newp.TreatmentInfoEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 诊疗记录
 */
@SuppressLint("InflateParams") public class RecordTreamentDetailAdapter extends BaseAdapter {
	
	private LayoutInflater parentInflater = null;
	private List<TreatmentInfoEntity> listActivity;
	public RecordTreamentDetailAdapter(Context mContext, List<TreatmentInfoEntity> listActivity){
		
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
			convertView = parentInflater.inflate(R.layout.record_treament_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			holder.record_tream_detail_content = (TextView) convertView.findViewById(R.id.record_tream_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		TreatmentInfoEntity entity = listActivity.get(position);
		// Keeps the date before the first space. A null input time leaves the label with no date.
		String strDate = entity.getInput_time()==null?"":
						entity.getInput_time().split(" ")[0];
		strDate = "诊疗日期: "+strDate;
		
		String pDesc = entity.getTreatment_desc();
		if(null != pDesc && !"".equals(pDesc)){
			// More than five characters are cut to five plus "...", so "ABCDEF" shows as
			// "ABCDE...". Null or empty text is replaced by the placeholder.
			if(pDesc.length()>5){
				pDesc = pDesc.substring(0, 5) + "...";
			}
		}else{
			pDesc = "暂未填写";
		}
		String dName = entity.getDisease_name();
		// A non-empty name passes through unchanged through the empty branch, and a null or empty
		// one becomes the placeholder.
		if(null != dName && !"".equals(dName)){
		}else{
			dName = "暂未填写";
		}
		// The final row text is label and date, disease name, then description, separated by
		// single spaces.
		strDate += (" " + dName + " " + pDesc);
		holder.record_tream_detail_content.setText(strDate);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_tream_detail_content;
	}
}
