/*
 * Shows a user's score history, one row per entry. Each row holds the reason text, the entry's
 * time, the signed score value and a label saying whether points were consumed or added. The time
 * is shortened by dropping everything from the first '.', and the label follows the score string's
 * sign. getItem returns null and getItemId returns 0 for every row.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.IntegralEntity;
import com.eltevex.ui.R;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {
	Context ctx;
	List<IntegralEntity> list;

	public IntegralAdapter(Context ctx, List<IntegralEntity> list) {
		this.ctx = ctx;
		this.list = list;
	};

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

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
			view = View.inflate(ctx, R.layout.integral_item, null);
			vh = new ViewHolder();
			
			vh.approach= (TextView) view.findViewById(R.id.tv_text_1);
			vh.time=(TextView) view.findViewById(R.id.tv_text_2);
			vh.fraction=(TextView) view.findViewById(R.id.tv_text_3);
			vh.fraction_zhuangtai=(TextView) view.findViewById(R.id.tv_text_4);

			view.setTag(vh);
		} else {
			view = convertView;
			vh = (ViewHolder) view.getTag();
		}
		IntegralEntity integralEntity = list.get(position);
		vh.approach.setText(integralEntity.getScore_desc());
		
		// A null time yields an empty array here, which the next branch shows as blank text.
		String[] str = integralEntity.getInsert_time() == null ? new String[0]
				: integralEntity.getInsert_time().split("\\.");
		
		// Besides null, the array is also empty for a string made only of dots, which is then
		// shown unchanged. Otherwise the first piece is kept, so "12:30:45.0" shows as "12:30:45".
		if (str.length==0) {
			if (integralEntity.getInsert_time()==null) {
				vh.time.setText("");
			}else {				
				vh.time.setText(integralEntity.getInsert_time());
			}
		}else {			
			vh.time.setText(str[0]);
		}
		
		String score_value=integralEntity.getScore_value();
		// score_value must not be null, since contains is called on it directly.
		boolean vehicle_flag=score_value.contains("-");
		vh.fraction.setText(integralEntity.getScore_value());
		
		// Any value with a minus sign, and exactly "0", gets 消耗 (consumed). Every other value gets
		// 增加 (added).
		if (vehicle_flag) {
			vh.fraction_zhuangtai.setText("消耗");
		}else if ("0".equals(score_value)) {
			vh.fraction_zhuangtai.setText("消耗");
		}else {
			vh.fraction_zhuangtai.setText("增加");	
		}
		
		return view;
	}

	class ViewHolder {
		TextView approach;
		TextView time;
		TextView fraction;
		public TextView fraction_zhuangtai;
	}

}
