package com.eltevex.adapter;

import com.eltevex.constant.ServerAddress;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.ShareInfoEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;

import java.util.List;

/**
 * Gallery adapter that repeats the share entries endlessly.
 */
public class SharePagerAdapter extends BaseAdapter {
	 private Context mContext;
	 int mGalleryItemBackground;
	 private List<ShareInfoEntity> myImageIds;
	 public SharePagerAdapter(Context c, List<ShareInfoEntity> myImageIds) {
        mContext = c;//设置上下文
        this.myImageIds = myImageIds;
	 }
	@Override
	public int getCount() {
		// Reporting Integer.MAX_VALUE (0 for an empty list) lets the Gallery scroll as if
		// unbounded, and getView wraps the position back into the list.
		return myImageIds.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		 return position;//返回位置
	}

	@Override
	public long getItemId(int position) {
		 return position;//返回位置
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 // For example, with 3 entries, position 7 shows entry 7 % 3 = 1. An empty list reports no
		 // rows, so this is not reached.
		 ShareInfoEntity norsanixEntity = myImageIds.get(position % myImageIds.size());
		 // A fresh ImageView is built on every call, and convertView is not reused.
		 ImageView i = new ImageView(mContext);
	       i.setScaleType(ImageView.ScaleType.FIT_XY);
	       int width = (int)mContext.getResources().getDimension(R.dimen.x575);
	       int height = (int)mContext.getResources().getDimension(R.dimen.y480);
	       i.setLayoutParams(new Gallery.LayoutParams(width, height));
	       i.setBackgroundResource(mGalleryItemBackground); 
	       
	       String strimageUrl = norsanixEntity.getShare_imgurl();
	       String imageurl = ServerAddress.of("http://203.0.113.1:8080/norsanix.resource/") + strimageUrl;
	       Glide.with(HealthApplication.getAppContext()).load(imageurl)
				.error(R.drawable.home_pic)
				.into(new ViewGroupTargetFactory().buildTargetView(i, GlideDrawable.class));
	        return i;//返回组件
	}

}
