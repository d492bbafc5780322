/*
 * Rows of service categories, each showing the category's service type name in the
 * onekey_shard_item layout through TextItemAdapter.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.norsanix.entity.Ajax;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 一键服务菜单：服务类别
 */
public class OneKeySharedAdapter extends TextItemAdapter<Ajax.ObjBean> {

	public OneKeySharedAdapter(Context context, List<Ajax.ObjBean> list) {
		super(LayoutInflater.from(context), list, R.layout.onekey_shard_item, R.id.tv);
	}

	@Override
	protected String text(Ajax.ObjBean item) {
		return item.getService_type_name();
	}
}
