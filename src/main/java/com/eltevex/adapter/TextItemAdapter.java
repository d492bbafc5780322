/*
 * Base for list adapters whose rows show one text: the subclass gives the row layout, the id of
 * the TextView inside it and the text for each item. getView inflates a row or reuses convertView,
 * then sets that text on it.
 */
package com.eltevex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 每行只显示一段文字的列表：子类给出行布局、显示文字的控件和每一项的文字
 */
public abstract class TextItemAdapter<T> extends BaseAdapter {

	private LayoutInflater inflater;
	private List<T> list;
	private int layoutId;
	private int textId;

	protected TextItemAdapter(LayoutInflater inflater, List<T> list, int layoutId, int textId) {
		this.inflater = inflater;
		this.list = list;
		this.layoutId = layoutId;
		this.textId = textId;
	}

	/** 该项显示的文字 */
	protected abstract String text(T item);

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with attachToRoot false so the parent's layout params apply, while the list
			// itself adds the row.
			convertView = inflater.inflate(layoutId, parent, false);
		}
		((TextView) convertView.findViewById(textId)).setText(text(list.get(position)));
		return convertView;
	}
}
