/*
 * Shows the dishes of an order, one row per DishVo with its name, count and total. getView reuses
 * rows the ListView hands back, finds the three TextViews only for new rows and keeps them in a
 * ViewHolder tag. Unlike the item lookup in the sibling adapters, getItem here returns the actual
 * DishVo at the position.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevex.entity.DishVo;
import com.eltevex.ui.R;

import java.util.List;

@SuppressLint("InflateParams")
public class OrderLeftAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<DishVo> data_list;

	public OrderLeftAdapter(Context ctx, List<DishVo> data) {
		this.mContext = ctx;
		this.mInflater = LayoutInflater.from(mContext);
		this.data_list = data;
	}

	@Override
	public int getCount() {
		return data_list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the list entry itself, so callers can read a clicked row's DishVo through the
		// adapter.
		return data_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell dishes apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.order_left_item, null);

			holder.food_name = (TextView) convertView.findViewById(R.id.order_left_child_item_name);
			holder.food_num = (TextView) convertView.findViewById(R.id.order_left_child_item_number);
			holder.food_price = (TextView) convertView.findViewById(R.id.order_left_child_item_price);

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		DishVo vo = data_list.get(position);
		// For a null entry the texts are cleared, so a recycled row does not keep the values of the
		// dish it last showed.
		if (vo != null) {

			// The name comes from the nested object returned by getDis, not from the DishVo
			// itself.
			String productName = vo.getDis().getDishe_name();
			holder.food_name.setText(productName);

			int countValue = vo.getCount();
			// A count of 3 shows as "x3".
			holder.food_num.setText("x" + countValue);

			// Concatenating with an empty string turns the total into text with no formatting or
			// currency sign.
			holder.food_price.setText(vo.getTotal() + "");
		} else {
			holder.food_name.setText("");
			holder.food_num.setText("");
			holder.food_price.setText("");
		}
		return convertView;
	}

	public final class ViewHolder {

		public TextView food_name;
		public TextView food_num;
		public TextView food_price;
	}
}
