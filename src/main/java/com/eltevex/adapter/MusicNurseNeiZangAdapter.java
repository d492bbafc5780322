/*
 * Lists DictEntity items as labelled buttons whose backgrounds cycle through five drawables by
 * position. Each button is tagged with its dict code so a click handler can read which entry it
 * stands for.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.DictEntity;
import com.eltevex.ui.R;

import java.util.List;

public class MusicNurseNeiZangAdapter extends BaseAdapter {
	private LayoutInflater parentInflater;
	private List<DictEntity> listActivity;
	/**
	 * Scratch value holding the current row's background index; it is only read inside getView.
	 */
	private int pos;
	private Context mcontext;
	/**
	 * Its length must stay 5 to match the modulus in getView; otherwise indexes run out of range
	 * or drawables go unused.
	 */
	private int[] buttonIcn ={
			R.drawable.music_nurse_neizang1,
			R.drawable.music_nurse_neizang2,
			R.drawable.music_nurse_neizang3,
			R.drawable.music_nurse_neizang4,
			R.drawable.music_nurse_neizang5
	};

	public MusicNurseNeiZangAdapter(Context context,
			List<DictEntity> listActivity) {
		this.parentInflater = LayoutInflater.from(context);
		this.mcontext = context;
		this.listActivity = listActivity;
	}

	@Override
	public int getCount() {
		return listActivity.size();
	}

	@Override
	public Object getItem(int p) {
		return null;
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = parentInflater.inflate(R.layout.music_nurse_neizang,
					null);
			viewHolder = new ViewHolder();
			viewHolder.button = (TextView) convertView.findViewById(R.id.buttonName);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		DictEntity dictEntity = listActivity.get(position);	
		String code=dictEntity.getDict_code();
		String name=dictEntity.getDict_desc();
		viewHolder.button.setText(name);
		viewHolder.button.setTag(code);
		// Example: position 7 gives 7 % 5 = 2, the third drawable. Positions 0 to 4 and 5 to 9 get
		// the same sequence.
		pos=position % 5;		
		// Resources.getDrawable(int) and setBackgroundDrawable are deprecated, hence the
		// suppression on this method.
		Drawable buttonDrawable = mcontext.getResources().getDrawable(buttonIcn[pos]);
		viewHolder.button.setBackgroundDrawable(buttonDrawable);			
		return convertView;
	}

	public final class ViewHolder {
		public TextView button;
	}
}
