/*
 * Steps through five guide images with the D-pad and then opens the main menu. index points into
 * imageids and stays within 0 to 4: Left stops at the first image, while Right or Enter on the
 * last image starts MainMenuActivity and finishes this screen. Every move redraws through
 * showImage().
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.eltevex.util.CommonUtil;

/**
 * 引导页
 * 
 * 
 */

public class GuideActivity extends BaseActivity {

	@Override
	public int getPageTitleContent() {
		return R.string.title_main_menu;
	}

	private ImageView guide_image;
	private int[] imageids;
	private int index = 0;

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.guide;
	}

	@Override
	public void init() {
		imageids = new int[5];
		imageids[0] = R.drawable.guide_one;
		imageids[1] = R.drawable.guide_two;
		imageids[2] = R.drawable.guide_three;
		imageids[3] = R.drawable.guide_four;
		imageids[4] = R.drawable.guide_five;
		guide_image = (ImageView) findViewById(R.id.guide_image);
		showImage();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// Left at index 0 keeps 0, so showImage() just redraws the first image.
			if (index <= 0) {
				index = 0;
			} else
				index = index - 1;
			showImage();
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// From index 3, Right moves to 4 and shows guide_five; Right again opens the main
			// menu, and showImage() still runs with index 4, a valid position.
			if (index >= imageids.length - 1) {
				Intent loginIntent = new Intent(GuideActivity.this,
						MainMenuActivity.class);
				startActivity(loginIntent);
				GuideActivity.this.finish();
			} else
				index = index + 1;
			showImage();
			break;
		case KeyEvent.KEYCODE_ENTER:
			if (index >= imageids.length - 1) {
				Intent loginIntent = new Intent(GuideActivity.this,
						MainMenuActivity.class);
				startActivity(loginIntent);
				GuideActivity.this.finish();
			} else
				index = index + 1;
			showImage();
			break;
		case KeyEvent.KEYCODE_BACK:
			clear();
			this.finish();
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Left empty so the default back action does nothing; Back is handled in onKeyUp.
	 */
	@Override
	public void onBackPressed() {
	}

	private void showImage() {
		// A new bitmap is decoded on each call.
		BitmapDrawable adverDrawable = CommonUtil.setBackgroundId(
				getApplicationContext(), imageids[index]);
		guide_image.setBackgroundDrawable(adverDrawable);
	}

	private void clear() {
		guide_image = null;

	}
}
