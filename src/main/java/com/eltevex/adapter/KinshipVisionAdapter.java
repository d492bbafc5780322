/*
 * List rows for family members who can be called: each row shows the member's user name, falling
 * back to the mobile number when the name is null or empty.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.norsanix.entity.MyFamilyEntity;
import com.eltevex.ui.R;

import java.util.List;

/**
 * 亲情视频：可呼叫的家人列表，显示姓名，没有姓名时显示手机号
 */
public class KinshipVisionAdapter extends TextItemAdapter<MyFamilyEntity> {

	public KinshipVisionAdapter(Context context, List<MyFamilyEntity> list) {
		super(LayoutInflater.from(context), list, R.layout.kinshipvision_item, R.id.family_item_name);
	}

	@Override
	protected String text(MyFamilyEntity item) {
		String text = item.getUser_name();
		// Both null and "" fall back; a null mobile then gives the row null text.
		if (text == null || "".equals(text)) {
			text = item.getMobile();
		}
		return text;
	}
}
