/*
 * Shows a list of ItemEntity rows in a Dialog and reports the choice by index: tapping a row
 * passes its position to the main callback and closes the dialog, while cancelling passes
 * AdapterView.INVALID_POSITION to the cancel callback.
 */
package com.eltevex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevex.entity.ItemEntity;
import com.eltevex.ui.R;

import java.util.List;

@SuppressLint("NewApi")
public class ListDialog {
	Context context;
	Dialog dialog;
	Dialogcallback dialogcallback,cancleDialogcallback;
	ListView listView = null;
	TextView title;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ListDialog(Context con, List<ItemEntity> list) {
		context=con;
		dialog=new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.list_dialog);
		title=(TextView)dialog.findViewById(R.id.dialog_title);
		listView = (ListView)dialog.findViewById(R.id.content_list);
		// ArrayAdapter fills each row's text from the item's toString, so that is what appears for
		// each ItemEntity.
		listView.setAdapter(new ArrayAdapter(con, R.layout.list_item,list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is the row index in the given list, so callers can index that same
				// list with it.
				if(dialogcallback!=null)
					dialogcallback.dialogdo(position);
				dismiss();
			}
		});
		// Runs on cancel, such as the back key, but not on the row-click path, since a plain
		// dismiss does not fire the cancel listener; INVALID_POSITION is -1.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				if(cancleDialogcallback!=null)
					cancleDialogcallback.dialogdo(AdapterView.INVALID_POSITION);
			}
		});
	}
	
	public void setTitleText(String titleinfo){
		title.setText(titleinfo);
	}
	
	public void setTitleTextStyle(){
		
		title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		// getDimension returns pixels as a float, which the cast truncates; left and top padding
		// come from x40 and x25, while right and bottom are zero.
		title.setPadding((int)context.getResources().getDimension(R.dimen.x40), (int)context.getResources().getDimension(R.dimen.x25), 0, 0);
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
		void dialogdo(int id);
	}

}
