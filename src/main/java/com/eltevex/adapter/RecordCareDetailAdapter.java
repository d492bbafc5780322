/*
 * Lists care plan entries, one line for each entry, showing the hour and minute of the care time
 * followed by the care item name. getView reuses recycled rows through a ViewHolder kept in the
 * view tag. It reads entries straight from the list passed to the constructor, whose size also
 * drives getCount.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.CareInfoEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 测评-检查-护理日历-计划内容
 */
@SuppressLint("InflateParams") public class RecordCareDetailAdapter extends BaseAdapter {
	
	private LayoutInflater parentInflater = null;
	private List<CareInfoEntity> listActivity;
	public RecordCareDetailAdapter(Context mContext, List<CareInfoEntity> listActivity){
		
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
			convertView = parentInflater.inflate(R.layout.record_care_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			holder.record_care_detail_content = (TextView) convertView.findViewById(R.id.record_care_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		CareInfoEntity entity = listActivity.get(position);
		// Expects the care time to hold a space and then a colon-separated time. For "yyyy-MM-dd
		// 08:30:00" this takes "08", and the next lines add the full-width colon and "30", which
		// gives "08：30".
		String strDate = entity.getCare_time().split(" ")[1].split(":")[0];
		strDate += "：";
		strDate += entity.getCare_time().split(" ")[1].split(":")[1];
		strDate += " ";
		String careNo = entity.getCare_noName();
		// Null and empty names both fall back to the placeholder text, so the row never ends with
		// a blank name.
		if(null != careNo && !"".equals(careNo)){
			strDate += careNo;
		}else{
			strDate += "暂未填写";
		}
		holder.record_care_detail_content.setText(strDate);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_care_detail_content;
	}
}
