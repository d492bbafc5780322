/*
 * Rows of reply texts to pick from when answering a family push message, each showing the entity's
 * reply content through TextItemAdapter's single-text row.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.norsanix.entity.LovePushReplayContentEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 回复亲情推送时可选的回复内容
 */
public class ReplyAdapter extends TextItemAdapter<LovePushReplayContentEntity> {

	public ReplyAdapter(Context context, List<LovePushReplayContentEntity> list) {
		super(LayoutInflater.from(context), list, R.layout.reply_item, R.id.tv_view);
	}

	@Override
	protected String text(LovePushReplayContentEntity item) {
		return item.getReply_content();
	}
}
