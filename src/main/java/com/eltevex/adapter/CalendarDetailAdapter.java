/*
 * Binds reminder entries to list rows, each showing the hour and minute of its push time, its
 * content, and a finished or unfinished label. Rows are recycled through a ViewHolder kept in the
 * view's tag, so inflation and view lookups happen only for new rows.
 */
package com.eltevex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.entity.newp.LiveDayEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 提醒细节适配器
 */
public class CalendarDetailAdapter extends BaseAdapter {
    // 布局填充器
    private LayoutInflater parentInflater;
    // 提醒数据
    private List<LiveDayEntity> listActivity;

    public CalendarDetailAdapter(Context context,
                                 List<LiveDayEntity> listActivity, String liveDayId) {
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = parentInflater.inflate(R.layout.calendar_detail_item,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.calendar_detail_item_lineary = (LinearLayout) convertView
                    .findViewById(R.id.calendar_detail_item_lineary);
            viewHolder.calendar_detail_item_content = (TextView) convertView
                    .findViewById(R.id.calendar_detail_item_content);
            viewHolder.calendar_detail_item_status = (TextView) convertView
                    .findViewById(R.id.calendar_detail_item_status);
            // Storing the holder as the tag lets the else branch recover it when the row is
            // recycled.
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // 当前提醒信息
        LiveDayEntity entity = listActivity.get(position);
        // 时间
        String timer = (entity.getPush_time().split(" ")[1].split(":")[0])
                + ":" + (entity.getPush_time().split(" ")[1].split(":")[1]);
        // The push time is expected as a date, one space, then colon-separated time; the part
        // after the space is split on colons and its first two pieces are rejoined, so "D
        // HH:MM:SS" becomes "HH:MM", followed by two spaces and the content. A value with no space
        // or no colon makes the array index throw.
        viewHolder.calendar_detail_item_content.setText(timer + "  "
                + entity.getContent());
        // string转代表完成状态
        String status = entity.getFinish_status();
        // Only the exact string "1" means finished; null or any other value shows as unfinished,
        // and calling equals on the literal needs no null check.
        if ("1".equals(status))
            viewHolder.calendar_detail_item_status.setText("已完成");
        else
            viewHolder.calendar_detail_item_status.setText("未完成");
        return convertView;
    }

    // 自定义类
    public final class ViewHolder {
        public LinearLayout calendar_detail_item_lineary;
        public TextView calendar_detail_item_content;
        public TextView calendar_detail_item_status;
    }
}
