/*
 * Wraps a Dialog built from the record_doctortell_dialog layout, which holds an HTML title and an
 * image fetched from the server. setImageView makes the image URL by appending a resource name to
 * the base address returned by ServerAddress.of, and Glide loads it into the dialog's ImageView.
 * The stored callbacks are only held here, and getDialog exposes the Dialog itself.
 */
package com.eltevex.dialog;

import com.eltevex.constant.ServerAddress;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;

public class RecordDoctorTellDialog{
	Context context;
	Dialog dialog;
	ImageView iv;
	TextView title;
	Dialogcallback dialogcallback;
	Dialogcallback cancleDialogcallback;
	
	public RecordDoctorTellDialog(Context con){
		context = con;
		dialog=new Dialog(context,R.style.cirleDialog);
		dialog.setContentView(R.layout.record_doctortell_dialog);
		title=(TextView) dialog.findViewById(R.id.dialog_title);
		iv=(ImageView) dialog.findViewById(R.id.dialog_image);
	}
	
	
	public void setDialogInfo(String titleText,String sureText,String celText){
		title.setText(titleText);
	}

	/**
	 * Null or empty content keeps the current title; anything else is rendered as HTML.
	 */
	public void setTitleText(String content){
		if(content != null && !"".equals(content)){
			title.setText(Html.fromHtml(content));
		}
	}
	/**
	 * resName must be a path relative to the ServerAddress.of base, since it is appended to it.
	 * Glide loads asynchronously under the application context, so the request follows the
	 * application's lifecycle rather than the dialog's Activity. A null or empty name leaves the
	 * image view unchanged.
	 */
	public void setImageView(String resName){
		if(resName != null && !"".equals(resName)){
			String url = ServerAddress.of("http://203.0.113.10:89/norsanix.resource/") + resName;
			Glide.with(HealthApplication.getAppContext()).load(url).into(iv);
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
