/*
 * Supplies image pages to a RecyclingPagerAdapter-based pager from a list of LovePushEntity items.
 * Each page is a full-size ImageView whose picture Glide fetches from the server base address
 * joined to the item's push image path. In infinite-loop mode getCount reports Integer.MAX_VALUE
 * and getPosition folds any page index back onto the list, so the pager can keep swiping forward.
 * Recycled page views carry their holder under the tag_home key.
 */
package com.eltevex.adapter;

import com.eltevex.constant.ServerAddress;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.LovePushEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;

import java.util.List;

public class HomePagerAdapter extends RecyclingPagerAdapter {
	private Context context;
	private List<LovePushEntity> imageIdList;
	private boolean isInfiniteLoop;
	/**
	 * Count taken once in the constructor. getPosition divides by it, so in loop mode the list
	 * should keep this length and must not be empty.
	 */
	private int size = 0;

	public HomePagerAdapter(Context context, List<LovePushEntity> imageIdList) {
		this.context = context;
		this.imageIdList = imageIdList;
		this.size = imageIdList.size();
		isInfiniteLoop = false;
	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
	}

	/**
	 * get really position
	 * 
	 * @param position
	 * @return
	 */
	private int getPosition(int position) {
		// Example: with 3 items, pager index 7 maps to 7 % 3 = 1, the second item.
		return isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// The ImageView is itself the page view, so the holder only caches that same
			// reference.
			view = holder.imageView = new ImageView(context);
			view.setTag(R.id.tag_home, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.tag_home);
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		holder.imageView.setLayoutParams(layoutParams);
		LovePushEntity videoEntity=imageIdList.get(getPosition(position));
		/** 这里填写服务器IP地址 */
		 String url=videoEntity.getPush_img();
		 url=ServerAddress.of("http://203.0.113.1:8080/norsanix.resource/")+url;
		 // The application context ties the request to the app's lifetime rather than to an
		 // activity. A failed load shows home_pic.
		 Glide.with(HealthApplication.getAppContext()).load(url).error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(holder.imageView, GlideDrawable.class));
		return view;
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop
	 *            the isInfiniteLoop to set
	 */
	public HomePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		// Returns this so the call can be chained after construction. Set it before the pager
		// first reads getCount.
		return this;
	}
}
