package com.eltevex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltevex.entity.Sentence;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of sentences one per line, in the TextView's size and colour, and scrolls them
 * upwards line by line without end once updateUI is called: when the first line has gone up, the
 * list goes on from the next one and starts over after the last.
 */
public class VerticalScrollTextView extends TextView {
	// Each step moves the lines up by one pixel; a line rests this long once it reaches the top.
	private static final long STEP_DELAY = 30;
	private static final long PAUSE_DELAY = 2000;

	private List<Sentence> list = new ArrayList<Sentence>();
	private int index = 0;
	private float offset = 0;
	private boolean scrolling = false;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			long delay = STEP_DELAY;
			offset++;
			if (offset >= getLineHeight()) {
				offset = 0;
				index = list.isEmpty() ? 0 : (index + 1) % list.size();
				delay = PAUSE_DELAY;
			}
			invalidate();
			postDelayed(this, delay);
		}
	};

	public VerticalScrollTextView(Context context) {
		super(context);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setList(List<Sentence> list) {
		this.list = list;
		index = 0;
		offset = 0;
	}

	/**
	 * Redraws from the first sentence and starts the scrolling, which needs more lines than fit.
	 */
	public void updateUI() {
		removeCallbacks(step);
		scrolling = false;
		invalidate();
		post(new Runnable() {
			@Override
			public void run() {
				if (list.size() * getLineHeight() > getHeight() - getPaddingTop() - getPaddingBottom()) {
					scrolling = true;
					removeCallbacks(step);
					postDelayed(step, PAUSE_DELAY);
				}
			}
		});
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (list.isEmpty()) {
			return;
		}
		paint.setTextSize(getTextSize());
		paint.setColor(getCurrentTextColor());
		float lineHeight = getLineHeight();
		float top = getPaddingTop() - offset;
		float bottom = getHeight() - getPaddingBottom();
		// One line more than fits is drawn, so the next line comes up from below while scrolling.
		int lines = scrolling ? (int) ((bottom - top) / lineHeight) + 1 : list.size();
		canvas.save();
		canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), bottom);
		for (int i = 0; i < lines; i++) {
			float baseline = top + i * lineHeight - paint.ascent();
			String text = list.get((index + i) % list.size()).getName();
			canvas.drawText(text, getPaddingLeft(), baseline, paint);
		}
		canvas.restore();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(step);
		super.onDetachedFromWindow();
	}
}
