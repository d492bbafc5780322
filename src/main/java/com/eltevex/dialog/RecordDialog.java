/*
 * Wraps a Dialog built from the record_dialog layout, which shows an HTML-formatted title and body
 * text. Callers fill it through setTitleText and setContentText and then show it. The two
 * callbacks are only stored here, and getDialog exposes the underlying Dialog for further setup by
 * the caller.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.eltevex.ui.R;

public class RecordDialog{
	Context context;
	Dialog dialog;
	TextView title;
	TextView dialog_levelcontent;
	Dialogcallback dialogcallback;
	Dialogcallback cancleDialogcallback;
	
	public RecordDialog(Context con){
		context = con;
		dialog=new Dialog(context,R.style.cirleDialog);
		dialog.setContentView(R.layout.record_dialog);
		title=(TextView) dialog.findViewById(R.id.dialog_title);
		dialog_levelcontent = (TextView) dialog.findViewById(R.id.dialog_levelcontent);
	}
	
	public void setDialogInfo(String titleText,String sureText,String celText){
		title.setText(titleText);
	}

	/**
	 * Null or empty content leaves the title unchanged. Otherwise the text is parsed as HTML and
	 * given a ScrollingMovementMethod, and the view is made focusable and requests focus so that
	 * it can take scroll input.
	 */
	public void setTitleText(String content){
		if(content != null && !"".equals(content)){
			title.setText(Html.fromHtml(content));
			title.setFocusable(true);
			title.requestFocus();
			title.setMovementMethod(new ScrollingMovementMethod());
		}
	}
	/**
	 * Uses the same null-or-empty guard as the title, but the body is not made scrollable here.
	 */
	public void setContentText(String content){
		if(content != null && !"".equals(content)){
			dialog_levelcontent.setText(Html.fromHtml(content));
		}
	}
	
	public Dialog getDialog(){
		return dialog;
	}
	public void setDialogCallback(Dialogcallback dialogcallback){
		this.dialogcallback=dialogcallback;
	}
	
	public void setCancleDialogCallback(Dialogcallback dialogcallback){
		this.cancleDialogcallback=dialogcallback;
	}

	public interface Dialogcallback{
		public void dialogdo();
	}
	
	/**
	 * 显示Dialog
	 * 
	 */
	public void show(){
		dialog.show();
	}
	/**
	 * 隐藏Dialog
	 * 
	 */
	public void hide(){
		dialog.hide();
	}
	/**
	 * 关闭Dialog
	 * 
	 */
	public void dismiss(){
		dialog.dismiss();
	}
	
}
