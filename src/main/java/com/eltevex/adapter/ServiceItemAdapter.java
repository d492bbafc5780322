/*
 * Shows a list of service offers, each row with a supplier name, a price and an icon. The icon
 * depends only on the serviceName passed to the constructor, so every row of one adapter gets the
 * same image. Name and price come from the list entry at each position. Rows are inflated with
 * View.inflate from the stored context and recycled through a ViewHolder kept in the view tag.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.entity.AjaxOrder;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 服务项目列表
 */
@SuppressLint("InflateParams") public class ServiceItemAdapter extends BaseAdapter {
	
	/**
	 * getView checks this for certain characters to pick the row icon, so it must be non-null when
	 * rows are drawn.
	 */
	private String serviceName;
	private List<AjaxOrder.DailyServiceListBean> listActivity;
	private Context context;
	public ServiceItemAdapter(Context context, List<AjaxOrder.DailyServiceListBean> listActivity
			, String serviceName){
		
		this.listActivity = listActivity;
		this.serviceName = serviceName;
		this.context = context;
	}
	@Override
	public int getCount() {
		return listActivity.size();
	}
	
	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		//自定义一个视图
		View convert_view;
		ViewHolder holder;
		//如果缓存convertView为空，则去实例化布局
		if(convertView==null){
			// A new row is inflated only when there is no recycled view, and all four child views
			// are looked up once and kept in the holder.
			convert_view = View.inflate(context, R.layout.service_item, null);
			//初始化视图对象
			holder = new ViewHolder();
			holder.service_item_bg = (LinearLayout) convert_view.findViewById(R.id.service_item_bg);
			holder.service_item_img = (ImageView) convert_view.findViewById(R.id.service_item_img);
			holder.service_item_name = (TextView) convert_view.findViewById(R.id.service_item_name);
			holder.service_item_price = (TextView) convert_view.findViewById(R.id.service_item_price);
			//缓存
			convert_view.setTag(holder);
		}else{
			// A recycled row already carries its holder in the tag, so its children are reused
			// without another lookup.
			convert_view = convertView;
			holder = (ViewHolder)convert_view.getTag();
		}
		
		AjaxOrder.DailyServiceListBean activitesEntity = listActivity.get(position);
		
		holder.service_item_name.setText(activitesEntity.getSupplier_name());
		
		String costPrice = activitesEntity.getCost_price();
		String salePrice = activitesEntity.getSale_price();
		// The sale price wins and gets the ￥ prefix. The cost price is used only when the sale
		// price is null or empty, and it is shown without the prefix. If both are null or empty, a
		// placeholder text is shown.
		if(null != salePrice && !"".equals(salePrice)){
			holder.service_item_price.setText("￥"+salePrice);
		}else if(null != costPrice && !"".equals(costPrice)){
			holder.service_item_price.setText(costPrice);
		}else{
			holder.service_item_price.setText("价格暂无");
		}
		
		// The first matching character wins, in the order 测, 聊, 餐, 浴, so a name containing both
		// "测" and "聊" gets service_img_two. A name matching none gets the same image as "聊".
		if(serviceName.contains("测")){
			holder.service_item_img.setBackgroundResource(R.drawable.service_img_two);
		}else if(serviceName.contains("聊")){
			holder.service_item_img.setBackgroundResource(R.drawable.service_img_five);
		}else if(serviceName.contains("餐")){
			holder.service_item_img.setBackgroundResource(R.drawable.service_img_sex);
		}else if(serviceName.contains("浴")){
			holder.service_item_img.setBackgroundResource(R.drawable.service_img_one);
		}else{
			holder.service_item_img.setBackgroundResource(R.drawable.service_img_five);
		}
		
		return convert_view;
	}
	
	public final class ViewHolder{
		public LinearLayout service_item_bg;
		public ImageView service_item_img;
		public TextView service_item_name,service_item_price;
	}
}
