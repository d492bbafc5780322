/*
 * Supplies full-size image pages to a RecyclingPagerAdapter-based pager from a list of VideoEntity
 * items. Glide loads each item's video image from the server base address joined to its image
 * path. Infinite-loop mode makes getCount report Integer.MAX_VALUE and getPosition wrap indexes
 * onto the list. A failed load shows the drawable passed to setDefualt, or home_pic when none has
 * been set. Recycled pages hold their holder under the tag_video key.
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
import com.norsanix.entity.VideoEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
	private Context context;
	private List<VideoEntity> imageIdList;
	private boolean isInfiniteLoop;
	private int size = 0;

	/**
	 * Drawable resource id shown when a load fails. 0, the field's initial value, means none was
	 * chosen.
	 */
	private int defaultId;
	
	public ImagePagerAdapter(Context context, List<VideoEntity> imageIdList) {
		this.context = context;
		this.imageIdList = imageIdList;
		// The count is taken once, here. Loop-mode page mapping uses the list's current size, not
		// this value.
		this.size = imageIdList.size();
		isInfiniteLoop = false;
	}

	public void setDefualt(int defualtImage) {
		this.defaultId = defualtImage;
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
		// Example: with 4 items, index 10 gives 10 % 4 = 2. In loop mode an empty list makes this
		// a division by zero, so loop mode needs at least one item.
		return isInfiniteLoop ? position % imageIdList.size() : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// The new ImageView serves as both the page and the holder's cached view.
			view = holder.imageView = new ImageView(context);
			view.setTag(R.id.tag_video, holder);
		} else {
			holder = (ViewHolder) view.getTag(R.id.tag_video);
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Layout params are reset on every bind, whether the view is new or recycled, so each page
		// fills its container.
		holder.imageView.setLayoutParams(layoutParams);
		VideoEntity videoEntity=imageIdList.get(getPosition(position));		
		/** 这里填写服务器IP地址 */
		String url =videoEntity.getVideo_img();
		url = ServerAddress.of("http://203.0.113.2:89/norsanix.resource/") + url;
		// Call setDefualt before pages are bound. Pages already requested keep the fallback they
		// were requested with.
		if (defaultId != 0) {			
			Glide.with(HealthApplication.getAppContext()).load(url).error(defaultId).into(new ViewGroupTargetFactory().buildTargetView(holder.imageView, GlideDrawable.class));
		} else {
			Glide.with(HealthApplication.getAppContext()).load(url).error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(holder.imageView, GlideDrawable.class));
		}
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
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
}
