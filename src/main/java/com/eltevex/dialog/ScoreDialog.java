/*
 * Shows a message as the title of an AlertDialog that closes itself after about three seconds.
 * show starts mThread, which sends a FLAG_DISMISS message to mHandler every 3000 ms while flag is
 * true. mHandler calls dismiss on the thread it was created on, and dismiss clears flag so the
 * loop ends after its next wake.
 */
package com.eltevex.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.eltevex.ui.R;

@SuppressLint("HandlerLeak")
public class ScoreDialog{
	Context context;
    Dialog dialog;
    public TextView order_num;
    private int FLAG_DISMISS = 1;
    private boolean flag =true;
    /**
     * Created without a Looper argument, this Handler binds to the thread that constructs
     * ScoreDialog, so that thread must have a Looper, as the main thread does.
     */
    private Handler mHandler = new Handler(){
    	  @Override
    	  public void handleMessage(Message msg) {
    	   super.handleMessage(msg);
    	   if(msg.what == FLAG_DISMISS){
    		   dismiss();
    	   }
    	  }
    	 };
    	 /*开启线程*/
    	 private Thread mThread = new Thread(){
    	  @Override
    	  public void run() {
    	   super.run();
    	   // If dismiss runs while the thread is asleep, that sleep still finishes and sends one
    	   // more dismiss message before the loop sees flag as false.
    	   while (flag) {
    	    try {
    	     Thread.sleep(3000);
    	     Message msg = mHandler.obtainMessage();
    	     msg.what = FLAG_DISMISS;
    	     mHandler.sendMessage(msg);
    	    } catch (InterruptedException e) {
    	     e.printStackTrace();
    	    }
    	   }
    	  }
    	 };
    
    public ScoreDialog(Context con,String msg){
    	context = con;
    	dialog=new AlertDialog.Builder(context, R.style.my_dialog_style).
                setTitle(msg)
                .create();
	    // The window is centred and given the mystyle animations before the dialog is first shown.
	    Window window = dialog.getWindow();
	    window.setGravity(Gravity.CENTER);
	    window.setWindowAnimations(R.style.mystyle);
    }
    
    public void show(){
    	dialog.show();
    	// A Thread can be started only once, so a second show on the same instance throws
    	// IllegalThreadStateException.
    	mThread.start();
    }
    
    public void hide(){
    	dialog.hide();
    }
    
    public void dismiss(){
    	dialog.dismiss();
    	// mThread reads flag; clearing it ends the loop at its next check instead of interrupting
    	// the sleep.
    	flag  = false;
    }
}
