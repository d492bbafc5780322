/*
 * Binds dish records to meal-ordering rows: each row loads the dish image with Glide into a
 * LinearLayout target and shows the dish name, its price with a per-portion suffix, and how many
 * portions are already booked. getView inflates order_item only for new rows and keeps the child
 * views in a ViewHolder stored as the row's tag.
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
import com.eltevex.application.HealthApplication;
import com.eltevex.entity.DishVo;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 配餐布局
 */
@SuppressLint("InflateParams")
public class FoodAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    // 列表元素
    private List<DishVo> data_list;

    public FoodAdapter(Context mContext, List<DishVo> order_list) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.data_list = order_list;
    }

    @Override
    public int getCount() {
        return data_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getItemId, which always returns 0, getItem returns the actual DishVo at the
        // position.
        return data_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // 得到各个控件的对象
            convertView = mInflater.inflate(R.layout.order_item, null);
            holder.food_img = (LinearLayout) convertView
                    .findViewById(R.id.order_item_img);
            holder.food_name = (TextView) convertView
                    .findViewById(R.id.order_item_name);
            holder.food_price = (TextView) convertView
                    .findViewById(R.id.order_item_price);
            holder.food_desc = (TextView) convertView
                    .findViewById(R.id.order_desc);
            convertView.setTag(holder);// 绑定ViewHolder对象
        } else {

            holder = (ViewHolder) convertView.getTag();// 取出ViewHolder对象
        }

        // Each row's dish fields are read from the object returned by getDis on the list entry.
        DishVo data = (DishVo) data_list.get(position);
        String url = data.getDis().getDishe_img();
        // The dish image path is appended to the prefix returned by ServerAddress.of to form the
        // URL.
        url = ServerAddress.of("http://203.0.113.10:89/norsanix.resource/") + url;
        // The image is drawn into the LinearLayout through a GlideDrawable target built by
        // ViewGroupTargetFactory; if the load fails, home_pic is shown.
        Glide.with(HealthApplication.getAppContext()).load(url)
                .error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(holder.food_img, GlideDrawable.class));

        String name = data.getDis().getDishe_name();
        holder.food_name.setText(name);
        String price = data.getDis().getDishe_price();
        // A price string p is shown as "p 元 / 份", e.g. "12 元 / 份".
        holder.food_price.setText(price + " 元 / 份");
        // A count of zero or less clears the text, which keeps a recycled row from showing a
        // previous dish's booked count; a count of 2 shows the booked message with 2.
        if (data.getCount() <= 0)
            holder.food_desc.setText("");
        else
            holder.food_desc.setText("您已经预订" + data.getCount() + "份");
        return convertView;

    }

    // 自定义类
    public final class ViewHolder {
        public LinearLayout food_img;
        public TextView food_name;
        public TextView food_price;
        public TextView food_desc;
    }

}
