package qmw.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevex.ui.R;

/**
 * A centred dialog with a turning image and a message, shown while a request runs. The ids and
 * style come from the app's R (qmw.lib.R's id and style values are not the ones compiled).
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog createDialog(Context context) {
		LoadingDialog dialog = new LoadingDialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.loading_dialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return dialog;
	}

	public void setLoadingText(String text) {
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(text);
	}

	public void showLoading() {
		show();
		ImageView image = (ImageView) findViewById(R.id.loadingImageView);
		image.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.progress_round));
	}

	public void hideLoading() {
		findViewById(R.id.loadingImageView).clearAnimation();
		dismiss();
	}
}
