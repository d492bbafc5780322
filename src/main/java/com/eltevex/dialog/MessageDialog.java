/*
 * Two-button confirm dialog with an optional auto-close mode. When it is built with isClose true,
 * show starts a background thread that every 1.5 seconds posts FLAG_DISMISS to mHandler, and the
 * handler calls dismiss on the thread that created the dialog. Dismiss then clears flag, so the
 * loop ends. In both modes, a button click runs its callback and then dismisses.
 */
package com.eltevex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevex.ui.R;

@SuppressLint({"NewApi", "HandlerLeak"})
public class MessageDialog {

	Context context;
	Dialog dialog;
	Button sure,cel;
	Dialogcallback dialogcallback,cancleDialogcallback;
	LinearLayout message_dialog_bg;
	// Set only by the two-argument constructor; when true, show starts mThread and dismiss stops
	// it.
	private boolean isClose = false;

 
	
	public MessageDialog(Context con){

		context=con;
		dialog=new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.message_dialog);
		// This constructor leaves isClose false, so the dialog stays open until a button or the
		// system closes it.
		title=(TextView)dialog.findViewById(R.id.dialog_title);
		sure=(Button)dialog.findViewById(R.id.dialog_ok);
		cel=(Button)dialog.findViewById(R.id.dialog_cancle);
	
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
	TextView title;
	
		/** isClose 为 true 时，显示后自动关闭 */
		public MessageDialog(Context con,boolean isClose){
			context=con;
			this.isClose = isClose;
			dialog=new Dialog(context,R.style.Dialog);
			dialog.setContentView(R.layout.message_dialog);
			title=(TextView)dialog.findViewById(R.id.dialog_title);
			sure=(Button)dialog.findViewById(R.id.dialog_ok);
			cel=(Button)dialog.findViewById(R.id.dialog_cancle);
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
		
		// Html.fromHtml turns markup in the string into styled text, so tags such as bold show as
		// formatting rather than literally.
		public void setTitleTextHtml(String titleinfo){
			title.setText(Html.fromHtml(titleinfo));
		}
		
		public void setTitleTextStyle(){
			
			title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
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
		private int FLAG_DISMISS = 0x01;
		private boolean flag = true;
		// A Thread object can be started only once, so on an auto-closing instance show should be
		// called once.
		private Thread mThread = new Thread() {
			@Override
			public void run() {
				super.run();
				// The loop order is sleep, post, then test flag; after dismiss clears flag, one
				// more post may still arrive, calling dismiss again on a closed dialog.
				while (flag) {
					try {
						Thread.sleep(1500);
						Message msg = mHandler.obtainMessage();
						msg.what = FLAG_DISMISS;
						mHandler.sendMessage(msg);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};

		// Created with the Looper of the thread running the constructor, so dismiss runs there and
		// not on the worker thread.
		private Handler mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (msg.what == FLAG_DISMISS) {
					dismiss();
				}

			}
		};

		
		public void show(){
			dialog.show();
			if(isClose){
				mThread.start();
			}
		}
		
		public void hide(){
			dialog.hide();
		}
		
		public void dismiss(){
			dialog.dismiss();
			if(isClose){
				// Only the auto-close mode touches flag, which ends the loop in mThread.
				flag = false;
			}
		}
		
		public interface Dialogcallback
		{
			void dialogdo();
		}

}
