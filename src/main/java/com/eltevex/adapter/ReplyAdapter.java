package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsanix.entity.LovePushReplayContentEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 回复亲情推送时可选的回复内容
 */
public class ReplyAdapter extends BaseAdapter {

	private Context context;
	private List<LovePushReplayContentEntity> list;

	public ReplyAdapter(Context context, List<LovePushReplayContentEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.reply_item, parent, false);
		}
		TextView content = (TextView) convertView.findViewById(R.id.tv_view);
		content.setText(list.get(position).getReply_content());
		return convertView;
	}
}
