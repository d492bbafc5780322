/*
 * Shows a list of VideoEntity records as video_item rows, each with its title, a picture loaded by
 * Glide into a MyLinearLayout container, and a "new" badge. The badge is shown while the entry's
 * flag is zero or below. Rows are recycled through a ViewHolder in the view tag, so child lookup
 * and the badge background happen only on first inflation.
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
public class VideoAdapter extends BaseAdapter {
	private Context mContext;
	private List<VideoEntity> data_list = null;
	private LayoutInflater mInflater;

	public VideoAdapter(Context context,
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
			convertView = mInflater.inflate(R.layout.video_item, null);
			// Despite their names, the holder fields food_list_item_name and
			// food_list_item_foodImage bind video_item_title and video_item_linearyLayout.
			holder.food_list_item_name = (TextView) convertView
					.findViewById(R.id.video_item_title);
			holder.food_list_item_foodImage = (MyLinearLayout) convertView
					.findViewById(R.id.video_item_linearyLayout);
			holder.new_draw_txt = (ImageView)convertView.findViewById(R.id.new_draw_txt);
			// The badge drawable is built once for each newly inflated row.
			BitmapDrawable new_draw_img_bg = CommonUtil.setBackgroundId(mContext, R.drawable.new_draw);
			holder.new_draw_txt.setBackgroundDrawable(new_draw_img_bg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		VideoEntity videoEntity = data_list.get(position);
		holder.food_list_item_name.setText(videoEntity.getVideo_title());
		//视频是否查看
		int flag = videoEntity.getFlagVideoNew();
		//判断 flag 大于 0  隐藏new图标
		if(flag > 0){
			// Visibility is set in both branches since recycled rows keep the last state. For
			// example, a flag of 2 hides the badge and 0 shows it.
			holder.new_draw_txt.setVisibility(View.GONE);
		}else{
			holder.new_draw_txt.setVisibility(View.VISIBLE);
		}
		
		String imageurl = videoEntity.getVideo_img();
		// The stored path is appended to the ServerAddress base, and a null path becomes the text
		// "null".
		imageurl = ServerAddress.of("http://203.0.113.2:89/norsanix.resource/") + imageurl;
		// On a failed load, video_bg from the qmw.lib resources is drawn into the container.
		Glide.with(HealthApplication.getAppContext()).load(imageurl)
				.error(qmw.lib.R.drawable.video_bg)
				.into(new ViewGroupTargetFactory().buildTargetView(holder.food_list_item_foodImage, GlideDrawable.class));
		return convertView;
	}

	/**
	 * Holds the child views of one video_item row for reuse through the view tag.
	 */
	public final class ViewHolder {
		public MyLinearLayout food_list_item_foodImage;
		public TextView food_list_item_name;
		public ImageView new_draw_txt;
	}

}
