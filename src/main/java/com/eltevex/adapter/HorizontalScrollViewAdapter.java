/*
 * Lists DictEntity types as buttons in a row, each labelled with its description. The one whose
 * code equals the selected id is coloured luck_orange and all others are white. Every button
 * shares the listener given to the constructor and carries a tag of the form code=position, so
 * that one listener can tell which entry was pressed. setSelectItem only stores the id; colours
 * change the next time rows are bound, for example after notifyDataSetChanged.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.norsanix.entity.DictEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 
 * @ClassName: HorizontalScrollViewAdapter
 * @Description: 标签点击适配器
 */
@SuppressLint("InflateParams")
public class HorizontalScrollViewAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private View.OnClickListener mClick;
	private List<DictEntity> data_list = null;
	private String mselectTypeId;

	public HorizontalScrollViewAdapter(Context context,
			List<DictEntity> data_list, View.OnClickListener click) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mClick = click;
		this.data_list = data_list;

	}

	@Override
	public int getCount() {
		return data_list.size();
	}

	@Override
	public Object getItem(int position) {
		return data_list.get(position);
	}

	public void setSelectItem(String selectTypeId) {
		this.mselectTypeId = selectTypeId;

	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.videotype_item, null);
			holder.videotype_item_name = (Button) convertView
					.findViewById(R.id.videotype_item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DictEntity videoEntity = data_list.get(position);
		holder.videotype_item_name.setText(videoEntity.getDict_desc());
		// Example: code "A" at position 2 gives the tag "A=2", which a listener can split on '='
		// to recover both parts.
		holder.videotype_item_name.setTag(videoEntity.getDict_code() + "="
				+ position);
		// Reattached on each bind because a recycled button keeps its old listener, and its tag
		// has just been replaced.
		holder.videotype_item_name.setOnClickListener(mClick);
		if (holder.videotype_item_name.hasSelection()) {
			holder.videotype_item_name.setSelected(false);
		}
		// A null or empty selection matches no row, so every button is painted white.
		if (mselectTypeId != null && !"".equals(mselectTypeId)
				&& mselectTypeId.equals(videoEntity.getDict_code())) {
			holder.videotype_item_name.setTextColor(mContext.getResources()
					.getColor(R.color.luck_orange));
		} else {
			holder.videotype_item_name.setTextColor(mContext.getResources()
					.getColor(R.color.white));
		}
		return convertView;
	}

	public final class ViewHolder {
		public Button videotype_item_name;
	}
}
