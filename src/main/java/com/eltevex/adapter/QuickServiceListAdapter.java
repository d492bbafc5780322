/*
 * Grid cells for the service items of one service category, each showing the item's service name.
 * Unlike the other text adapters it takes an existing LayoutInflater instead of a Context.
 */
package com.eltevex.adapter;

import android.view.LayoutInflater;

import com.norsanix.entity.Ajax;
import com.eltevex.ui.R;

import java.util.ArrayList;

/**
 * 一键服务中某类服务的服务项目（宫格）
 */
public class QuickServiceListAdapter extends TextItemAdapter<Ajax.ObjBean.DailyServiceListBean> {

	public QuickServiceListAdapter(LayoutInflater inflater, ArrayList<Ajax.ObjBean.DailyServiceListBean> list) {
		super(inflater, list, R.layout.gv_service_item, R.id.btn_gv_service_item);
	}

	@Override
	protected String text(Ajax.ObjBean.DailyServiceListBean item) {
		return item.getService_name();
	}
}
