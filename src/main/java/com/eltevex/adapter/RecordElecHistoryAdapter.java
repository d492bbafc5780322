/*
 * Lists medical history records as single text rows made of a labelled date, the disease name and
 * a shortened history description. Row views are recycled through a ViewHolder kept in the view
 * tag. Each row's text is rebuilt in getView from the entry at its position in the list given to
 * the constructor.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.ElecDiseaseHistoryEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 病历记录
 */
@SuppressLint("InflateParams") public class RecordElecHistoryAdapter extends BaseAdapter {
	
	private LayoutInflater parentInflater = null;
	private List<ElecDiseaseHistoryEntity> listActivity;
	public RecordElecHistoryAdapter(Context mContext, List<ElecDiseaseHistoryEntity> listActivity){
		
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
			convertView = parentInflater.inflate(R.layout.record_elechistory_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			holder.record_elechistory_detail_content = (TextView) convertView.findViewById(R.id.record_elechistory_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		ElecDiseaseHistoryEntity entity = listActivity.get(position);
		// Takes the text before the first space as the date, so "yyyy-MM-dd HH:mm" gives
		// "yyyy-MM-dd". A null input time gives an empty date after the label.
		String strDate = entity.getInput_time()==null?"":
						entity.getInput_time().split(" ")[0];
		strDate = "病历日期: "+strDate;
		String histDesc = entity.getDisease_history_desc();
		if(null != histDesc && !"".equals(histDesc)){
			// Longer than five characters means a cut to five plus "...": "ABCDEF" becomes
			// "ABCDE...". Null or empty text gets the placeholder instead.
			if(histDesc.length()>5){
				histDesc = histDesc.substring(0, 5) + "...";
			}
		}else{
			histDesc = "暂未填写";
		}
		String dName = entity.getDisease_name();
		// Nothing is done for a non-empty name, and only null or empty names get the placeholder.
		if(null != dName && !"".equals(dName)){
		}else{
			dName = "暂未填写";
		}
		// Gives text such as "病历日期: yyyy-MM-dd NAME ABCDE...", with single spaces between the
		// parts.
		strDate += (" " + dName + " " + histDesc);
		holder.record_elechistory_detail_content.setText(strDate);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_elechistory_detail_content;
	}
}
