package com.eltevex.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that turns to the next page by itself every interval milliseconds once
 * startAutoScroll is called. In cycle mode it goes from the last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {
	/** At the first and last page a swipe behaves as in a plain ViewPager. */
	public static final int SLIDE_BORDER_MODE_NONE = 0;
	public static final long DEFAULT_INTERVAL = 1500;
	private static final int SCROLL_WHAT = 0;

	private long interval = DEFAULT_INTERVAL;
	private boolean isCycle = true;
	private boolean isBorderAnimation = true;
	private int slideBorderMode = SLIDE_BORDER_MODE_NONE;
	private boolean isAutoScroll = false;
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == SCROLL_WHAT && isAutoScroll) {
				scrollOnce();
				sendScrollMessage();
			}
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		isAutoScroll = true;
		sendScrollMessage();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isAutoScroll) {
			sendScrollMessage();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeMessages(SCROLL_WHAT);
		super.onDetachedFromWindow();
	}

	private void sendScrollMessage() {
		handler.removeMessages(SCROLL_WHAT);
		handler.sendEmptyMessageDelayed(SCROLL_WHAT, interval);
	}

	/**
	 * Moves one page on. Past the last page it returns to the first in cycle mode (animated when
	 * border animation is on) and stays otherwise. With fewer than two pages nothing moves.
	 */
	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		int nextItem = getCurrentItem() + 1;
		if (nextItem >= adapter.getCount()) {
			if (isCycle) {
				setCurrentItem(0, isBorderAnimation);
			}
		} else {
			setCurrentItem(nextItem, true);
		}
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	public void setBorderAnimation(boolean isBorderAnimation) {
		this.isBorderAnimation = isBorderAnimation;
	}

	public void setSlideBorderMode(int slideBorderMode) {
		this.slideBorderMode = slideBorderMode;
	}
}
