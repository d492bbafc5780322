/*
 * Wraps an Android Dialog built from the message_dialog layout with a title and two buttons;
 * callers set texts, visibility and optional callbacks, then call show, and either button runs its
 * callback before dismissing.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltevex.ui.R;

public class CalendarDialog {

	Context context;
	Dialog dialog;
	Button sure,cel;
	Dialogcallback dialogcallback,cancleDialogcallback;
	TextView title;

	public CalendarDialog(Context con) {

		context=con;
		dialog=new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.message_dialog);
		title=(TextView)dialog.findViewById(R.id.dialog_title);
		sure=(Button)dialog.findViewById(R.id.dialog_ok);
		cel=(Button)dialog.findViewById(R.id.dialog_cancle);
		// The callback runs before dismiss, so it still sees the dialog open; with no callback set
		// the button only closes it.
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(dialogcallback!=null)
					dialogcallback.dialogdo();
				dismiss();
			}
		});
		cel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(cancleDialogcallback!=null)
					cancleDialogcallback.dialogdo();
				dismiss();
			}
		});
	}
	
	public void setDialogInfo(String titleinfo,String sureinfo,String celinfo){
		title.setText(titleinfo);
		sure.setText(sureinfo);
		cel.setText(celinfo);
	}
	
	public void setTitleText(String titleinfo){
		title.setText(titleinfo);
	}
	
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE; GONE also frees the
	 * button's space in the layout.
	 */
	public void setSureVisible(int visible){
		sure.setVisibility(visible);
	}
	
	public void setSureText(String txt){
		 sure.setText(txt);
	}
	
	public void setCelText(String txt){
		cel.setText(txt);
	}
	
	public void setCancleVisible(int visible){
		cel.setVisibility(visible);
	}
	
	public Dialog getDialog(){
		return dialog;
	}
	
	public void setDialogCallback(Dialogcallback dialogcallback){
		this.dialogcallback=dialogcallback;
	}
	
	public void setCancleDialogCallback(Dialogcallback cancle){
		this.cancleDialogcallback=cancle;
	}
	
	public void show(){
		dialog.show();
	}
	
	/**
	 * hide only makes the window invisible and keeps it for a later show, whereas dismiss removes
	 * it.
	 */
	public void hide(){
		dialog.hide();
	}
	
	public void dismiss(){
		dialog.dismiss();
	}
	
	public interface Dialogcallback
	{
		void dialogdo();
	}

}
