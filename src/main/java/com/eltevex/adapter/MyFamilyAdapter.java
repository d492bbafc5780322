/*
 * Lists the user's family members, one row each. A row shows the name, a labelled phone number, a
 * labelled binding time and a round avatar that CommonUtil.showUserIcon sets from the member's sex
 * and icon value. The time is cut at the first '.'. Rows are inflated once and reused through a
 * holder kept in the view's tag.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.MyFamilyEntity;
import com.eltevex.ui.R;
import com.eltevex.util.CommonUtil;
import com.eltevex.widget.CircleImageView;

import java.util.List;

public class MyFamilyAdapter extends BaseAdapter {
	Context ctx;
	List<MyFamilyEntity> list;

	public MyFamilyAdapter(Context ctx, List<MyFamilyEntity> list) {
		this.ctx = ctx;
		this.list = list;
	};

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		// No entry is exposed and every id is 0, so click handlers must index the list by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder vh;
		if (convertView == null) {
			view = View.inflate(ctx, R.layout.myfamily_item, null);
			vh = new ViewHolder();
			vh.name = (TextView) view.findViewById(R.id.name);
			vh.phoneNumber = (TextView) view.findViewById(R.id.phoneNumber);
			vh.addressTime = (TextView) view.findViewById(R.id.time);
			vh.iv_photos = (CircleImageView) view.findViewById(R.id.iv_photos);
			view.setTag(vh);
		} else {
			view = convertView;
			vh = (ViewHolder) view.getTag();
		}
		MyFamilyEntity myFamilyEntity = list.get(position);
		vh.name.setText(myFamilyEntity.getUser_name());
		
		// A null update time gives an empty array, and the label is then shown on its own. A
		// string made only of dots also gives an empty array and is shown unchanged.
		String[] str = myFamilyEntity.getUpdate_time() == null ? new String[0]
				: myFamilyEntity.getUpdate_time().split("\\.");
		
		if (str.length==0) {
			if (myFamilyEntity.getUpdate_time()==null) {
				vh.addressTime.setText("绑定时间:");
			}else {				
				vh.addressTime.setText("绑定时间:"+myFamilyEntity.getUpdate_time());
			}
		}else {			
			// Example: "08:15:00.0" becomes "绑定时间:08:15:00"; the label means binding time.
			vh.addressTime.setText("绑定时间:"+str[0]);
		}
		
		vh.phoneNumber.setText("手机号码:"+myFamilyEntity.getMobile());
		
		String img_url=myFamilyEntity.getIcon();
		CommonUtil.showUserIcon(myFamilyEntity.getSex(), img_url, vh.iv_photos,ctx,true);		
		return view;
	}

	class ViewHolder {
		TextView name;
		TextView phoneNumber;
		TextView addressTime;
		CircleImageView iv_photos;
	}

}
