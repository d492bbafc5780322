/*
 * Pager adapter that shows each advert as a full-size image loaded with Glide from the advert's
 * image path, with a fallback drawable on error. When infinite looping is switched on, getCount
 * reports Integer.MAX_VALUE and getPosition folds each page index back into the list with a
 * modulo, so the pager can keep scrolling in one direction.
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
import com.norsanix.entity.newp.AdvertEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;

import java.util.List;

public class AdverPagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private List<AdvertEntity> imageIdList;
    // 是否要重复滚动
    private boolean isInfiniteLoop;
    // 长度
    private int size = 0;

    /*
     * 首页轮播适配器
     */
    public AdverPagerAdapter(Context context,
                             List<AdvertEntity> imageIdList) {
        this.context = context;
        this.imageIdList = imageIdList;
        // size is taken once here and read only by getPosition; looping starts switched off.
        this.size = imageIdList.size();
        isInfiniteLoop = false;
    }

    /**
     * In loop mode with three adverts, page 7 maps to 7 % 3 = 1, the second advert.
     */
    @Override
    public int getCount() {
        // 无限滚动
        return isInfiniteLoop ? Integer.MAX_VALUE : imageIdList.size();
    }

    /*
     * 获取实际位置
     */
    private int getPosition(int position) {
        // 用于无限循环
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // 图像
            view = holder.imageView = new ImageView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            holder.imageView.setLayoutParams(layoutParams);
            // The holder is stored under a keyed tag, so it does not occupy the view's plain tag
            // slot.
            view.setTag(R.id.tag_adver, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.tag_adver);
        }
        // 获取地址
        AdvertEntity videoEntity = imageIdList.get(getPosition(position));
        String url = videoEntity.getAdvert_img();
        // The advert's image path is appended to the prefix returned by ServerAddress.of to form
        // the URL.
        url = ServerAddress.of("http://203.0.113.10:89/norsanix.resource/") + url;
        // The request is built on the application context, and if the load fails the home_pic
        // drawable is shown instead.
        Glide.with(HealthApplication.getAppContext()).load(url)
                .error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(holder.imageView, GlideDrawable.class));
        return view;
    }

    /**
     * 视图容器
     */
    private static class ViewHolder {
        ImageView imageView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns the adapter itself so the call can be chained after the constructor.
     */
    public AdverPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
