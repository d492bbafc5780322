/*
 * Quantity picker in a Dialog: the count starts at 1, the add and miu buttons step it up or down
 * while the order_num text mirrors it, and OK hands the count to the callback and closes; cancel
 * closes without reporting.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltevex.ui.R;

public class FoodOrderDialog {

	Context context;
	Dialog dialog;
	public Button dialog_ok,dialog_cancle,add,miu;
	Dialogcallback dialogcallback;
	public TextView order_num;
	
	int count = 1;
	public FoodOrderDialog(Context con){
		context=con;
		dialog=new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.dialog_select_num);
		
		dialog_ok=(Button)dialog.findViewById(R.id.dialog_ok);
		dialog_cancle=(Button)dialog.findViewById(R.id.dialog_cancle);
		
		add = (Button)dialog.findViewById(R.id.add);
		miu = (Button)dialog.findViewById(R.id.miu);
		order_num = (TextView)dialog.findViewById(R.id.order_num);
		order_num.setText(""+count);
		
		// The callback is called without a null check, so setDialogCallback must run before OK can
		// be pressed.
		dialog_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogcallback.dialogdo(count);
				dismiss();
			}
		});
		dialog_cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count++;
				order_num.setText(""+count);
			}
		});
		miu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count--;
				// The lower bound is zero: at count 0 a press gives -1, which is reset to 0; there
				// is no upper bound.
				if(count<=0){
					count = 0;
				}
				order_num.setText(""+count);
			}
		});
	}
	
	/**设置 包含 count 数 */
	public void setText(int txt){
		// Stores the value as is, with no clamp, and updates the display.
		this.count = txt ;
		order_num.setText(""+count);
	}
	
	public void setDialogCallback(Dialogcallback dialogcallback){
		this.dialogcallback=dialogcallback;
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
		void dialogdo(int count);
	}

}
