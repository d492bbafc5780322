/*
 * Lists who has read an item: each row shows a display name for one ResourceReadEntity and the
 * time it was read. getView reuses rows the ListView hands back, keeps the two TextViews in a
 * ViewHolder tag, and picks the name by falling back across three account fields.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.newp.ResourceReadEntity;
import com.eltevex.ui.R;
import com.eltevex.util.DateUtil;

import java.util.List;

/**
 * 操作已读人员
 */
public class OperaPersonReadListViewAdapter extends BaseAdapter{

	private LayoutInflater parentInflater;
	
	/**
	 * Public and stored as passed in, so other code may swap or change it; getCount reads its size
	 * each time.
	 */
	public List<ResourceReadEntity> listPersonRead;
	
	public OperaPersonReadListViewAdapter(Context context,List<ResourceReadEntity> listPersonRead){
		
		parentInflater=LayoutInflater.from(context);
		
		this.listPersonRead=listPersonRead;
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=null;
		
		if(convertView==null){
			convertView=parentInflater.inflate(R.layout.sport_detail_lv_item, null);
			viewHolder=new ViewHolder();
			viewHolder.tv_sport_person_read=(TextView) convertView.findViewById(R.id.tv_sport_person_read);
			viewHolder.tv_sport_person_read_time=(TextView) convertView.findViewById(R.id.tv_sport_person_time);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
	
		ResourceReadEntity resourceReadEntity=listPersonRead.get(position);

		String user_name=resourceReadEntity.getUser_account_name();
		// An account name that is null, empty or the literal text "null" is replaced by the code
		// when the code passes the same three checks, otherwise by the account, which is used with
		// no check. For example, name "null" and code "" give the account value.
		if(user_name==null||"".equals(user_name)||"null".equals(user_name)){
			String juniCode=resourceReadEntity.getJunciCode();
			if(juniCode!=null&&!"".equals(juniCode)&&!"null".equals(juniCode)){
				user_name=juniCode;
			}else{
				user_name=resourceReadEntity.getUser_account();
			}
		}
		
		
		// The pattern gives minute precision, with no seconds.
		String user_read_time=DateUtil.changeTime(resourceReadEntity.getRead_time(), "yyyy-MM-dd HH:mm");
		
		viewHolder.tv_sport_person_read.setText(user_name);
		viewHolder.tv_sport_person_read_time.setText(user_read_time);
		
		return convertView;
	}

	public final class ViewHolder{
		
		public TextView tv_sport_person_read;
		public TextView tv_sport_person_read_time;
	}
	
}
