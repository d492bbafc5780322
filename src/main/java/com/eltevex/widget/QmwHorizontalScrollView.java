package com.eltevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip of tag buttons filled from an adapter (the screens pass a
 * HorizontalScrollViewAdapter).
 */
public class QmwHorizontalScrollView extends HorizontalScrollView {
	private LinearLayout mContainer;

	public QmwHorizontalScrollView(Context context) {
		super(context);
	}

	public QmwHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the strip's items with one view per adapter entry, in order. The items go into the
	 * layout's own LinearLayout child, or into a new horizontal one when it has none.
	 */
	public void initDatas(Adapter adapter) {
		if (mContainer == null) {
			if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
				mContainer = (LinearLayout) getChildAt(0);
			} else {
				mContainer = new LinearLayout(getContext());
				mContainer.setOrientation(LinearLayout.HORIZONTAL);
				addView(mContainer);
			}
		}
		mContainer.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			mContainer.addView(adapter.getView(i, null, mContainer));
		}
	}
}
