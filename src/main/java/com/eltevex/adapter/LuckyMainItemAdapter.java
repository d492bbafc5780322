/*
 * Binds lucky-draw entries into rows that show each draw's name over an image area, which is a
 * LinearLayout rather than an ImageView. With no image path the area gets the luckmain_bg
 * background. Otherwise Glide loads the server base address joined to the path into a target built
 * for that layout, and luckmain_bg is also used when the load fails. getItem returns null, so
 * callers find entries in their own list by position, which getItemId returns.
 */
package com.eltevex.adapter;

import com.eltevex.constant.ServerAddress;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.LuckDrawEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;

import java.util.List;

@SuppressLint("InflateParams")
public class LuckyMainItemAdapter extends BaseAdapter {
	private LayoutInflater parentInflater;
	private List<LuckDrawEntity> sentenceList;

	public LuckyMainItemAdapter(Context context,
			List<LuckDrawEntity> sentenceList) {
		this.parentInflater = LayoutInflater.from(context);
		this.sentenceList = sentenceList;
	}

	@Override
	public int getCount() {
		return sentenceList.size();
	}

	@Override
	public Object getItem(int p) {
		return null;
	}

	@Override
	public long getItemId(int p) {
		return p;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Inflating with a null parent drops the XML root's layout attributes, which is the
			// lint warning suppressed on the class.
			convertView = parentInflater.inflate(R.layout.luckymain_item, null);
			viewHolder = new ViewHolder();
			viewHolder.luckmain_item_iv = (LinearLayout) convertView
					.findViewById(R.id.luckmain_item_iv);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.item_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		LuckDrawEntity activitesEntity = sentenceList.get(position);
		String url = activitesEntity.getLuckdrawImg();
		viewHolder.textView.setText(activitesEntity.getLuckdrawName());
		// Null and empty paths are handled together, so neither becomes a request for the bare
		// base address.
		if (url == null || "".equals(url)) {
			viewHolder.luckmain_item_iv
					.setBackgroundResource(R.drawable.luckmain_bg);
		} else {
			 url=ServerAddress.of("http://203.0.113.1:8080/norsanix.resource/") + url;
			 // The application context keeps the request independent of any activity lifecycle.
			 Glide.with(HealthApplication.getAppContext()).load(url).error(R.drawable.luckmain_bg).into(new ViewGroupTargetFactory().buildTargetView(viewHolder.luckmain_item_iv, GlideDrawable.class));
		}
		return convertView;
	}

	public final class ViewHolder {
		public LinearLayout luckmain_item_iv;
		public TextView textView;
	}
}
