/*
 * Wraps a Dialog built from the record_treamt_dialog layout, which shows an HTML title and an
 * optional server image. setImageView either loads the image through Glide from the
 * ServerAddress.of base plus a resource name, or collapses the image view when no name is given.
 * Callbacks are only stored, and getDialog returns the Dialog.
 */
package com.eltevex.dialog;

import com.eltevex.constant.ServerAddress;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;

/*
 * 
 * 就医就诊记录
 */
public class RecordTreamentDialog{
	Context context;
	Dialog dialog;
	TextView title;
	ImageView iv;
	Dialogcallback dialogcallback;
	Dialogcallback cancleDialogcallback;
	
	public RecordTreamentDialog(Context con){
		context = con;
		dialog=new Dialog(context,R.style.cirleDialog);
		dialog.setContentView(R.layout.record_treamt_dialog);
		title=(TextView) dialog.findViewById(R.id.dialog_title);
		iv=(ImageView) dialog.findViewById(R.id.dialog_image);
	}
	
	
	public void setDialogInfo(String titleText,String sureText,String celText){
		title.setText(titleText);
	}

	/**
	 * Null or empty content keeps the current title; other content is parsed as HTML.
	 */
	public void setTitleText(String content){
		if(content != null && !"".equals(content)){
			title.setText(Html.fromHtml(content));
		}
	}
	/**
	 * GONE also removes the view's space from the layout. Once hidden, a later call with a valid
	 * name loads the image but does not set the view visible again.
	 */
	public void setImageView(String resName){
		// Null or empty resName hides the image.
		if(resName != null && !"".equals(resName)){
			String url = ServerAddress.of("http://203.0.113.10:89/norsanix.resource/") + resName;
			Glide.with(HealthApplication.getAppContext()).load(url).into(iv);
		}else{
			iv.setVisibility(View.GONE);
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
