/*
 * Shows a notice dialog with a single button; the caller sets its title, HTML-formatted content
 * and button label. The constructor inflates the layout and hides the cancel button. It also wires
 * the OK button to run the registered callback and then dismiss, so setDialogCallback is needed
 * before the user presses OK.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltevex.ui.R;

public class UpdateProDialog {
	Dialogcallback dialogcallback;
	Dialog dialog;
	TextView title;
	TextView content;
	Button sure;
	Button cel;
	Context context;
	
	public UpdateProDialog(Context con){
		context = con;
		dialog = new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.update_dialog);
		title = (TextView) dialog.findViewById(R.id.update_dialog_title);
		content = (TextView) dialog.findViewById(R.id.update_dialog_content);
		sure = (Button) dialog.findViewById(R.id.update_dialog_ok);
		cel = (Button) dialog.findViewById(R.id.update_dialog_cancle);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogcallback.dialogdo();
				UpdateProDialog.this.dismiss();
			}
		});
		// Because cancel is hidden here, setCelText only changes the label of a button that is not
		// shown.
		cel.setVisibility(View.GONE);
	}
	public Dialog getProDialog(){
		return dialog;
	}
	/**
	 * The text is parsed as HTML, so tags in contentText are rendered as formatting instead of
	 * being shown literally.
	 */
	public void setContent(String contentText){
		content.setText(Html.fromHtml(contentText));
	}
	public void setTitleText(String titleText){
		title.setText(titleText);
	}
	public void setSureText(String sureText){
		sure.setText(sureText);
	}
	public void setCelText(String celText){
		cel.setText(celText);
	}
	public void setDialogCallback(Dialogcallback dialogcallback){
		this.dialogcallback = dialogcallback;
	}
	public void show(){
		dialog.show();
	}
	public void hide(){
		dialog.hide();
	}
	public void dismiss(){
		dialog.dismiss();
	}
	public interface Dialogcallback{
		public void dialogdo();
	}
}
