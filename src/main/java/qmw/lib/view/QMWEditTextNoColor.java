/*
 * An EditText with the same outline drawing, password toggle and shake animation as QMWEditText,
 * but it saves no colors. The error methods turn the text, hint and background red, and nothing in
 * this class turns them back, since its text-change callbacks are empty. While the text stays red,
 * onDraw keeps the error outline: black when the field is focused and transparent when it is not.
 */
package qmw.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import qmw.lib.R;

@SuppressLint({ "ClickableViewAccessibility", "DrawAllocation" })
@SuppressWarnings("javadoc")
public class QMWEditTextNoColor extends EditText implements View.OnFocusChangeListener,
		TextWatcher {

	private Context context;

	public QMWEditTextNoColor(Context context) {
		this(context, null);
	}

	public QMWEditTextNoColor(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public QMWEditTextNoColor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		// A text size below 1 falls back to 14 scaled pixels.
		if (getTextSize() < 1) {
			setTextSize(14);
		}
		setBackgroundResource(R.drawable.lib_edittext_selector);
		setHintTextColor(Color.parseColor("#999999"));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[0] != null) {// 查看是否左边有显示小图标，如果没有，就证明不需要考虑小图标的相关操作，也就没有比较的必要了
				// The total left padding covers the drawable, so an x below it is a tap on the
				// icon.
				boolean isInnerWidth = event.getX() < getTotalPaddingLeft();
				if (isInnerWidth) {// 小图标
					// Visible password goes back to hidden; every other input type becomes visible
					// password.
					if (getInputType() == (InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
						setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					} else {
						setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	@Override
	protected void onDraw(Canvas canvas) {

		Paint mPaintBlack = new Paint();
		mPaintBlack.setStyle(Paint.Style.STROKE); // 画笔为空心
		// 设置抗锯齿
		mPaintBlack.setAntiAlias(true);
		mPaintBlack.setStrokeWidth(1.0f);
		// When focused, the outline is black if the text is red and white otherwise; when
		// unfocused, it is transparent if the text is red and white otherwise.
		if (isFocused()) {
			if (getCurrentTextColor() == Color.RED) {
				mPaintBlack.setColor(Color.parseColor("#000000"));
			} else {
				mPaintBlack.setColor(Color.parseColor("#ffffff"));
			}
		} else {
			if (getCurrentTextColor() == Color.RED) {
				mPaintBlack.setColor(Color.parseColor("#00000000"));
			} else {
				mPaintBlack.setColor(Color.parseColor("#ffffff"));
			}

		}
		// The scroll offsets pin the outline to the visible box, and drawing it before super puts
		// the text on top.
		canvas.drawRoundRect(new RectF(getScrollX() + 2, getScrollY() + 2, getWidth() - 3 + getScrollX(), getHeight() + getScrollY() - 1), 3, 3, mPaintBlack);// 第二个参数是x半径，第三个参数是y半径
		super.onDraw(canvas);
	}

	@Override
	public void afterTextChanged(@SuppressWarnings("unused") Editable s) {
	}

	@Override
	public void beforeTextChanged(@SuppressWarnings("unused") CharSequence s,
			@SuppressWarnings("unused") int start,
			@SuppressWarnings("unused") int count,
			@SuppressWarnings("unused") int after) {

	}

	// Empty override of TextView.onTextChanged, so edits leave the red error colors in place.
	@Override
	public void onTextChanged(@SuppressWarnings("unused") CharSequence s,
			@SuppressWarnings("unused") int start,
			@SuppressWarnings("unused") int before,
			@SuppressWarnings("unused") int count) {
	}

	/**
	 * 文本框获取焦点，晃动，提示信息
	 */
	public void setShakeAnimation(String errorInfo) {
		// Makes the field focusable and focused before it turns red, gets the error text and
		// shakes.
		setFocusable(true);
		requestFocus();
		setFocusableInTouchMode(true);

		setBackgroundResource(R.drawable.lib_editext_default_error);
		setTextColor(Color.RED);
		setHintTextColor(Color.RED);

		setError(errorInfo);

		Animation shake = AnimationUtils.loadAnimation(context, R.anim.lib_shake);
		startAnimation(shake);
	}

	/**
	 * 文本框标红并晃动
	 */
	public void setShakeAnimation() {
		setBackgroundResource(R.drawable.lib_editext_default_error);
		setTextColor(Color.RED);
		setHintTextColor(Color.RED);
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.lib_shake);
		startAnimation(shake);
	}

	/**
	 * 文本框仅晃动，不改变颜色
	 */
	public void setShakeAnimationNoColor() {
		Animation shake = AnimationUtils.loadAnimation(context, R.anim.lib_shake);
		startAnimation(shake);
	}

}
