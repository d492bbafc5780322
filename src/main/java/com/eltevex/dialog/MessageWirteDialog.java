/*
 * Two-button dialog on the message_write_dialog layout. The title, button texts and button
 * visibility are set through setters, and each button runs its optional callback and then
 * dismisses. It has no timer, so it stays open until a button or the system closes it.
 */
package com.eltevex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevex.ui.R;

@SuppressLint("NewApi")
public class MessageWirteDialog {

	Context context;
	Dialog dialog;
	Button sure,cel;
	Dialogcallback dialogcallback,cancleDialogcallback;
	LinearLayout message_dialog_bg;

	public MessageWirteDialog(Context con){

		context=con;
		dialog=new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.message_write_dialog);
		title=(TextView)dialog.findViewById(R.id.dialog_title);
		sure=(Button)dialog.findViewById(R.id.dialog_ok);
		cel=(Button)dialog.findViewById(R.id.dialog_cancle);
		// The callback runs first and dismiss second, so the callback sees the dialog still
		// showing; a null callback just closes it.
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
	/**
	 * Declared after the constructor, which Java allows; the constructor assigns it from
	 * dialog_title.
	 */
	TextView title;
	
		public void setDialogInfo(String titleinfo,String sureinfo,String celinfo){
			title.setText(titleinfo);
			sure.setText(sureinfo);
			cel.setText(celinfo);
		}
		
		public void setTitleText(String titleinfo){
			title.setText(titleinfo);
		}
		
		public void setTitleTextStyle(){
			
			title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			// Left-aligns the title and pads it by the x40 and x25 dimensions, truncated from
			// float pixels to int, with no right or bottom padding.
			title.setPadding((int)context.getResources().getDimension(R.dimen.x40), (int)context.getResources().getDimension(R.dimen.x25), 0, 0);
		}
		
		public void setSureVisible(int visible){
			sure.setVisibility(visible);
		}
		
		public void setSureText(String txt){
			 sure.setText(txt);
		}
		
		public void setCelText(String txt){
			cel.setText(txt);
		}
		
		/**
		 * Hiding the cancel button with View.GONE leaves OK as the only way to trigger a callback.
		 */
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
