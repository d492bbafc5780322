/*
 * Shows each assessment record as one line of text in a list. The constructor keeps a
 * LayoutInflater and the caller's list, getCount reports that list's size, and getView turns the
 * entry at a position into a row. Rows are recycled through a ViewHolder stored as the view tag,
 * so the text view is looked up only once for each inflated row.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.AssessmentRecordEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 测评记录
 */
@SuppressLint("InflateParams") public class RecordAssesDetailAdapter extends BaseAdapter {
	
	/**
	 * Created once from the constructor's context and reused for every row that getView inflates.
	 */
	private LayoutInflater parentInflater = null;
	private List<AssessmentRecordEntity> listActivity;
	public RecordAssesDetailAdapter(Context mContext, List<AssessmentRecordEntity> listActivity){
		
		this.parentInflater = LayoutInflater.from(mContext);
		this.listActivity = listActivity;
	}
	/**
	 * 获取数组数目
	 */
	@Override
	public int getCount() {
		return listActivity.size();
	}

	/**
	 * 根据位置获取对象
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * 获取对象id
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * item号，当前view对象
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		//自定义一个视图
		ViewHolder holder = null;
		//如果缓存convertView为空，则去实例化布局
		if(convertView==null){
			//实例化布局
			convertView = parentInflater.inflate(R.layout.record_asses_detail, null);
			//初始化视图对象
			holder = new ViewHolder();
			// The holder keeps this lookup, and recycled rows get it back from the tag in the else
			// branch instead of searching again.
			holder.record_asses_detail_content = (TextView) convertView.findViewById(R.id.record_asses_detail_content);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		//视图内容绑定--重要
		AssessmentRecordEntity entity = listActivity.get(position);
		// Keeps only the part before the first space, so a value like "yyyy-MM-dd HH:mm:ss" shows
		// just "yyyy-MM-dd". A null date leaves the prefix empty, and the label still follows.
		String assessDate = entity.getAssessment_date()==null?"":entity.getAssessment_date().split(" ")[0];
		assessDate += "  最终等级：";
		String str_content = assessDate;
		// The level name is appended as it is, so by Java string concatenation a null name shows
		// as the text "null".
		str_content += entity.getRisk_levelName();
		holder.record_asses_detail_content.setText(str_content);
		return convertView;
	}

	public final class ViewHolder{
		public TextView record_asses_detail_content;
	}
}
