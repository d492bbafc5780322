/*
 * Rows of meal ordering time slots, each showing the dictionary entry's description; inflating and
 * reusing rows is left to TextItemAdapter.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.norsanix.entity.DictEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 订餐时段（早餐、午餐……）列表
 */
public class OrderTimeDialogAdapter extends TextItemAdapter<DictEntity> {

	public OrderTimeDialogAdapter(Context context, List<DictEntity> list) {
		super(LayoutInflater.from(context), list, R.layout.order_time_dialog_item, R.id.ordertime_dialog_item);
	}

	@Override
	protected String text(DictEntity item) {
		return item.getDict_desc();
	}
}
