/*
 * Feeds a list view with one row per ShareInfoEntity, in list order. getView inflates share_item
 * only when no recycled row is given and keeps its child views in a ViewHolder stored as the row's
 * tag. It then lays the row out by the entry's content type: image, video and sound entries show a
 * picture area with the display name, and any other type shows a text block. Image and video
 * pictures are loaded with Glide from the ServerAddress base joined with the entry's stored path.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.ShareInfoEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;
import com.eltevex.util.CommonUtil;
import com.eltevex.widget.MyLinearLayout;

import java.util.List;

@SuppressLint("InflateParams")
public class ShareInfoAdapter extends BaseAdapter {
	private LayoutInflater parentInflater;
	/**
	 * The caller's list is kept by reference, so getCount and getView always read its current
	 * contents.
	 */
	private List<ShareInfoEntity> listActivity;
	private Context mcontext;

	public ShareInfoAdapter(Context context,
			List<ShareInfoEntity> listActivity) {
		this.parentInflater = LayoutInflater.from(context);
		this.listActivity = listActivity;
		this.mcontext = context;
	}

	@Override
	public int getCount() {
		// The row count is the list size, so an empty list yields no rows and getView is never
		// called.
		return listActivity.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A null convertView means there is no row to recycle, so every child is looked up once
		// and the holder is attached as the tag. A recycled row reuses that holder through getTag
		// instead.
		if (convertView == null) {
			// These drawables are built only for newly inflated rows, and new_draw_img_bg is
			// shared by both new-badge image views.
			BitmapDrawable new_draw_img_bg = CommonUtil.setBackgroundId(mcontext, R.drawable.new_draw);
			BitmapDrawable home_person_list_video_bg = CommonUtil.setBackgroundId(mcontext, R.drawable.video_icon);
			// The row is inflated with no parent, which the InflateParams suppression on the class
			// permits.
			convertView = parentInflater.inflate(R.layout.share_item, null);
			viewHolder = new ViewHolder();
			viewHolder.home_person_list_img_lineary = (MyLinearLayout) convertView.findViewById(R.id.home_person_list_img_lineary);
			viewHolder.home_person_list_video = (ImageView) convertView.findViewById(R.id.home_person_list_video);
			viewHolder.home_person_list_video.setBackgroundDrawable(home_person_list_video_bg);
			viewHolder.home_person_list_name = (TextView) convertView.findViewById(R.id.home_person_list_name);
			viewHolder.new_draw_img = (ImageView)convertView.findViewById(R.id.new_draw_img);
			viewHolder.new_draw_img.setBackgroundDrawable(new_draw_img_bg);
			
			
			viewHolder.home_person_list_content_lineay = (LinearLayout) convertView.findViewById(R.id.home_person_list_content_lineay);
			viewHolder.home_person_list_content_content = (TextView) convertView.findViewById(R.id.home_person_list_content_content);
			viewHolder.home_person_list_content_date = (TextView) convertView.findViewById(R.id.home_person_list_content_date);
			viewHolder.new_draw_txt = (ImageView)convertView.findViewById(R.id.new_draw_txt);
			viewHolder.new_draw_txt.setBackgroundDrawable(new_draw_img_bg);
			
			
			viewHolder.share_item_content_count = (TextView) convertView.findViewById(R.id.share_item_content_count);
			viewHolder.share_item_text_content_count = (TextView) convertView.findViewById(R.id.share_item_text_content_count);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The name chosen below falls back in order from share_info_user to the junci code to the
		// account.
		ShareInfoEntity norsanixEntity = listActivity.get(position);
		String imageurl;
		String type = norsanixEntity.getShare_contentType();
		String infoTitleUserName = norsanixEntity.getShare_info_user();
		//判断 如果姓名为空   显示用户名
		if(infoTitleUserName == null || "".equals(infoTitleUserName) || "null".equals(infoTitleUserName)){
			//用户名
			//判断 局次号 为空 按用户  局次跟名字 二者取一
			String junci = norsanixEntity.getJunciCode();
			// Missing means null, empty or the literal text "null". For example, a user of "null"
			// with junci "" ends with the account name.
			if(junci != null && !"".equals(junci) && !"null".equals(junci)){
				infoTitleUserName = junci;
			}else{
				//用户名
				infoTitleUserName = norsanixEntity.getShare_info_userAccount();
			}
		}
		// type must be non-null because equals is called on it. Each branch sets visibility on the
		// parts it uses, since a recycled row keeps whatever the previous entry left.
		if (type.equals("PUSH_TYPE_IMAGE")) {
			viewHolder.home_person_list_img_lineary.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_name.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_video.setVisibility(View.GONE);
			viewHolder.home_person_list_content_lineay.setVisibility(View.GONE);
			viewHolder.new_draw_img.setVisibility(View.INVISIBLE);
			
			// For image entries the picture path is read from getShare_videourl.
			String strimageUrl = norsanixEntity.getShare_videourl();
			// String concatenation turns a null path into the text "null" appended to the base.
			imageurl = ServerAddress.of("http://203.0.113.1:8080/norsanix.resource/") + strimageUrl;
			// The load uses the application context and draws into the container through a target
			// built by ViewGroupTargetFactory, showing home_pic on failure.
			Glide.with(HealthApplication.getAppContext()).load(imageurl)
					.error(R.drawable.home_pic)
					.into(new ViewGroupTargetFactory().buildTargetView(viewHolder.home_person_list_img_lineary, GlideDrawable.class));
			viewHolder.home_person_list_name.setText(infoTitleUserName);
			viewHolder.share_item_content_count.setText(norsanixEntity.getShare_good_count());
		} else if (type.equals("PUSH_TYPE_VIDEO")) {
			viewHolder.home_person_list_img_lineary.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_name.setVisibility(View.VISIBLE);
			// Video entries also show the play icon over the picture.
			viewHolder.home_person_list_video.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_content_lineay.setVisibility(View.GONE);
			viewHolder.new_draw_img.setVisibility(View.GONE);
			
			String strimageUrl = norsanixEntity.getShare_imgurl();
			imageurl = ServerAddress.of("http://203.0.113.1:8080/norsanix.resource/") + strimageUrl;
			// A failed load falls back to video_bg from the qmw.lib resources.
			Glide.with(HealthApplication.getAppContext()).load(imageurl)
					.error(qmw.lib.R.drawable.video_bg)
					.into(new ViewGroupTargetFactory().buildTargetView(viewHolder.home_person_list_img_lineary, GlideDrawable.class));
			viewHolder.home_person_list_name.setText(infoTitleUserName);
			viewHolder.share_item_content_count.setText(norsanixEntity.getShare_good_count());
		} else if (type.equals("PUSH_TYPE_SOUND")) {
			viewHolder.home_person_list_img_lineary.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_name.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_video.setVisibility(View.GONE);
			viewHolder.home_person_list_content_lineay.setVisibility(View.GONE);
			viewHolder.new_draw_txt.setVisibility(View.INVISIBLE);
			
			// Sound entries get a fixed home_sound background instead of a network load.
			viewHolder.home_person_list_img_lineary.setBackgroundResource(R.drawable.home_sound);
			viewHolder.home_person_list_name.setText(infoTitleUserName);
			viewHolder.share_item_content_count.setText(norsanixEntity.getShare_good_count());
		}else {
	
			// Text entries hide the picture area and name and show the content block instead. The
			// display name goes into home_person_list_content_date.
			viewHolder.home_person_list_img_lineary.setVisibility(View.GONE);
			viewHolder.home_person_list_name.setVisibility(View.GONE);
			viewHolder.new_draw_txt.setVisibility(View.INVISIBLE);
			
			viewHolder.home_person_list_content_lineay.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_content_date.setVisibility(View.VISIBLE);
			viewHolder.home_person_list_content_content.setText(norsanixEntity.getShare_content());
			// Text rows put the count in their own view, share_item_text_content_count.
			viewHolder.share_item_text_content_count.setText(norsanixEntity.getShare_good_count());
			viewHolder.home_person_list_content_date.setText(infoTitleUserName);
		}
		

		return convertView;
	}

	/**
	 * Holds the child views of one inflated share_item row so that recycled rows skip
	 * findViewById.
	 */
	public final class ViewHolder {
		public MyLinearLayout home_person_list_img_lineary;
		public ImageView home_person_list_video;
		public TextView home_person_list_name;
		public ImageView new_draw_img;
		
		
		public LinearLayout home_person_list_content_lineay;
		public TextView home_person_list_content_content;
		public TextView home_person_list_content_date;
		public ImageView new_draw_txt;
		
		public TextView share_item_text_content_count;
		
		public TextView share_item_content_count;
	}

}
