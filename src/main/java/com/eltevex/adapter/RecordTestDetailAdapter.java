/*
 * Lists physical examination records, each row showing only a labelled examination date. getView
 * recycles rows through a ViewHolder held in the view tag. It reads the entry at the given
 * position of the list passed to the constructor, whose size also drives getCount.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.UserTestInfoEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 体检记录
 */
@SuppressLint("InflateParams") public class RecordTestDetailAdapter extends BaseAdapter {
	
	/**
	 * Built once from the constructor's context and used for every row inflated in getView.
	 */
	private LayoutInflater parentInflater = null;
	private List<UserTestInfoEntity> listActivity;
	public RecordTestDetailAdapter(Context mContext, List<UserTestInfoEntity> listActivity){
		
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
			convertView = parentInflater.inflate(R.layout.record_test_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			// Looked up once per inflated row and kept in the holder, so recycled rows reuse it
			// through the tag.
			holder.record_test_detail_content = (TextView) convertView.findViewById(R.id.record_test_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		UserTestInfoEntity entity = listActivity.get(position);
		// Shows only the text before the first space, so "yyyy-MM-dd HH:mm:ss" appears as
		// "yyyy-MM-dd". A null test time leaves just the label.
		String strDate = entity.getTest_time()==null?"":
								entity.getTest_time().split(" ")[0];
		strDate = "体检日期: "+strDate;
		holder.record_test_detail_content.setText(strDate);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_test_detail_content;
	}
}
