/*
 * Wraps a Dialog built from the record_test_dialog layout, whose single HTML title view doubles as
 * a scrollable text area. The callbacks are stored only, and getDialog exposes the Dialog.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.eltevex.ui.R;

public class RecordTestDialog{
	Context context;
	Dialog dialog;
	TextView title;
	Dialogcallback dialogcallback;
	Dialogcallback cancleDialogcallback;
	
	public RecordTestDialog(Context con){
		context = con;
		dialog=new Dialog(context,R.style.cirleDialog);
		dialog.setContentView(R.layout.record_test_dialog);
		title=(TextView) dialog.findViewById(R.id.dialog_title);
	}
	
	public void setDialogInfo(String titleText,String sureText,String celText){
		title.setText(titleText);
	}
	
	/**
	 * Non-empty content is rendered as HTML and made scrollable with ScrollingMovementMethod.
	 * Focus is requested so the view can take scroll input; null or empty content changes nothing.
	 */
	public void setTitleText(String content){
		if(content != null && !"".equals(content)){
			title.setText(Html.fromHtml(content));
			title.setFocusable(true);
			title.requestFocus();
			title.setMovementMethod(new ScrollingMovementMethod());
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
