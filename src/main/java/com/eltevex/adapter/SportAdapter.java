/*
 * Shows a list of VideoEntity records as sport_item rows, each with its title, a picture loaded by
 * Glide into a MyLinearLayout container, and a "new" badge driven by the entry's flag. Rows are
 * recycled through a ViewHolder kept in the view tag, so child lookup and the badge background
 * happen only when a row is first inflated.
 */
package com.eltevex.adapter;

import com.eltevex.constant.ServerAddress;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.VideoEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;
import com.eltevex.util.CommonUtil;
import com.eltevex.widget.MyLinearLayout;

import java.util.List;

@SuppressLint("InflateParams")
public class SportAdapter extends BaseAdapter {
	private Context mContext;
	private List<VideoEntity> data_list = null;
	private LayoutInflater mInflater;

	public SportAdapter(Context context,
			List<VideoEntity> data_list) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.data_list = data_list;
	}

	@Override
	public int getCount() {
		return data_list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the entry itself, unlike getItemId below.
		return data_list.get(position);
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
			convertView = mInflater.inflate(R.layout.sport_item, null);
			holder.sport_item_title = (TextView) convertView
					.findViewById(R.id.sport_item_title);
			holder.sport_item_linearyLayout = (MyLinearLayout) convertView
					.findViewById(R.id.sport_item_linearyLayout);
			holder.new_draw_txt = (ImageView)convertView.findViewById(R.id.new_draw_txt);
			// The badge drawable is built once for each newly inflated row.
			BitmapDrawable new_draw_img_bg = CommonUtil.setBackgroundId(mContext, R.drawable.new_draw);
			holder.new_draw_txt.setBackgroundDrawable(new_draw_img_bg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		VideoEntity videoEntity = data_list.get(position);
		holder.sport_item_title.setText(videoEntity.getVideo_title());
		//视频是否查看
		int flag = videoEntity.getFlagVideoNew();
		//判断 flag 大于 0  隐藏new图标
		if(flag > 0){
			// Both branches set visibility because a recycled row keeps the previous entry's
			// state. For example, a flag of 0 or -1 shows the badge and 1 hides it.
			holder.new_draw_txt.setVisibility(View.GONE);
		}else{
			holder.new_draw_txt.setVisibility(View.VISIBLE);
		}
		
		
		String imageurl = videoEntity.getVideo_img();
		// The full URL is the ServerAddress base plus the stored path, and a null path is appended
		// as the text "null".
		imageurl = ServerAddress.of("http://203.0.113.2:89/norsanix.resource/") + imageurl;
		// Glide uses the application context and draws into the container via a
		// ViewGroupTargetFactory target, falling back to home_pic on error.
		Glide.with(HealthApplication.getAppContext()).load(imageurl)
				.error(R.drawable.home_pic)
				.into(new ViewGroupTargetFactory().buildTargetView(holder.sport_item_linearyLayout, GlideDrawable.class));
		return convertView;
	}

	/**
	 * Holds the child views of one sport_item row for reuse through the view tag.
	 */
	public final class ViewHolder {
		public MyLinearLayout sport_item_linearyLayout;
		public TextView sport_item_title;
		public ImageView new_draw_txt;
	}

}
