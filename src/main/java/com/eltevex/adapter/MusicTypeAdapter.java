/*
 * Shows each DictEntity's description as a row title in a list of music types, reusing rows
 * through a holder kept in the view tag.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.DictEntity;
import com.eltevex.ui.R;

import java.util.List;

@SuppressLint("InflateParams")
public class MusicTypeAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private List<DictEntity> dictEntityList;

	public MusicTypeAdapter(Context context, List<DictEntity> data_list) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.dictEntityList = data_list;
	}

	@Override
	public int getCount() {
		return dictEntityList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the real entry, unlike getItemId, which answers 0 for every row. Callers can
		// therefore read a clicked type's code from it.
		return dictEntityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			// Inflated without a parent, so the XML root's layout attributes are dropped; the
			// class suppresses the matching lint warning.
			convertView = mInflater.inflate(R.layout.music_type_item, null);
			holder.item_title = (TextView) convertView
					.findViewById(R.id.music_type_title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String title = dictEntityList.get(position).getDict_desc();
		holder.item_title.setText(title);
		return convertView;
	}

	public final class ViewHolder {
		public TextView item_title;
	}
}
