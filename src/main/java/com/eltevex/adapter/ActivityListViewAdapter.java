/*
 * Binds a list of activity entities to list rows, showing each activity's title, the start of its
 * date, whether the user has signed up, and a background that alternates by row. getView reuses
 * recycled rows through a ViewHolder stored as the row's tag, so lookups by id happen only when a
 * row is first inflated.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.entity.ActivitesEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 日显适配器
 */
@SuppressLint("InflateParams")
public class ActivityListViewAdapter extends BaseAdapter {
    // 布局填充器
    private LayoutInflater parentInflater;
    // 日显数据
    private List<ActivitesEntity> listActivity;

    /**
     * The caller's list is held directly, not copied; getCount and getView read it on each call.
     */
    public ActivityListViewAdapter(Context context,
                                   List<ActivitesEntity> listActivity) {
        parentInflater = LayoutInflater.from(context);
        this.listActivity = listActivity;
    }

    @Override
    public int getCount() {
        return listActivity.size();// 返回数组的长度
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
        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched for its child views; a recycled row gets the
        // same holder back from its tag.
        if (convertView == null) {
            convertView = parentInflater.inflate(
                    R.layout.activity_near_list_activity, null);
            viewHolder = new ViewHolder();
            viewHolder.activity_name = (TextView) convertView
                    .findViewById(R.id.activity_name);
            viewHolder.activity_time = (TextView) convertView
                    .findViewById(R.id.activity_time);
            // 标签是否成功
            viewHolder.activity_isJoin = (TextView) convertView
                    .findViewById(R.id.activity_isJoin);
            // 整个item项
            viewHolder.activity_item = (LinearLayout) convertView
                    .findViewById(R.id.activity_item);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // 设置主题
        ActivitesEntity activitesEntity = listActivity.get(position);
        // 活动标题
        viewHolder.activity_name
                .setText(activitesEntity.getActivities_title());
        // 设置时间
        String activity_time = activitesEntity.getActivities_date().substring(
                0, 10);
        // The date text is cut to its first ten characters, indices 0 through 9; a string shorter
        // than ten characters would make substring throw.
        viewHolder.activity_time.setText(activity_time);
        // (1是，0否)
        String status = activitesEntity.getStatus();
        // A null, empty or "0" status all count as not signed up; any other value, such as "1",
        // shows as signed up.
        if (status == null || "".equals(status) || "0".equals(status))
            viewHolder.activity_isJoin.setText("未报名，按OK键报名");
        else
            viewHolder.activity_isJoin.setText("已报名");
        // Even positions (0, 2, 4, ...) get the translucent background; odd positions are reset
        // to transparent.
        if (position % 2 == 0) {
            // The colour is ARGB hex: alpha 0x60 is 96 of 255, about 38 percent opaque white.
            viewHolder.activity_item.setBackgroundColor(Color
                    .parseColor("#60ffffff"));// 半透明白色
        } else {
            // Resetting odd rows is needed because a recycled view may still carry the translucent
            // background from an even row.
            viewHolder.activity_item.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    // 自定义类
    public final class ViewHolder {
        /**
         * Child views of one row, looked up once at inflation and reused for every later bind.
         */
        public TextView activity_name;
        public TextView activity_time;
        public TextView activity_isJoin;
        public LinearLayout activity_item;
    }
}
