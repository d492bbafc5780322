/*
 * Rows for elders who have logged in on this device: each shows the name, or the hospital id when
 * the name is null or empty.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.norsanix.entity.OlderEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 在本机登录过的老人列表，显示姓名，没有姓名时显示账号
 */
public class LoginItemAdapter extends TextItemAdapter<OlderEntity> {

	public LoginItemAdapter(Context context, List<OlderEntity> list) {
		super(LayoutInflater.from(context), list, R.layout.login_item, R.id.login_item_name);
	}

	@Override
	protected String text(OlderEntity item) {
		String text = item.getName();
		// A name of only spaces is not empty here and is shown as it is.
		if (text == null || "".equals(text)) {
			text = item.getHospitalId();
		}
		return text;
	}
}
