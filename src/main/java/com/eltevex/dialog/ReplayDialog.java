/*
 * Shows a list of reply entries in a Dialog and reports which row was tapped. The constructor
 * binds the given list through ReplyAdapter and installs the click handler at once, so the rows
 * are fixed for this instance. A tap passes the row position to the callback from
 * setDialogCallback, if one is set, and then closes the dialog. cancleDialogcallback is stored
 * only.
 */
package com.eltevex.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norsanix.entity.LovePushReplayContentEntity;
import com.eltevex.adapter.ReplyAdapter;
import com.eltevex.ui.R;

import java.util.List;

@SuppressLint("NewApi")
public class ReplayDialog {
	Context context;
	Dialog dialog;
	TextView title;
	ListView listView = null;
	Dialogcallback dialogcallback;
	Dialogcallback cancleDialogcallback;

	public ReplayDialog(Context con, List<LovePushReplayContentEntity> list) {
		context = con;
		dialog = new Dialog(context, R.style.Dialog);
		dialog.setContentView(R.layout.replay_dialog);
		title = (TextView) dialog.findViewById(R.id.dialog_title);
		listView = (ListView) dialog.findViewById(R.id.content_list);

		// The adapter is built once here, so changing the rows means building a new ReplayDialog.
		listView.setAdapter(new ReplyAdapter(con, list));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// With no callback set, a tap only closes the dialog. When one is set, it runs
				// before dismiss, so it sees the dialog still showing.
				if (dialogcallback != null) {
					dialogcallback.dialogdo(position);
				} 
				dismiss();
			}

		});
	}

	public void setTitleText(String contentText) {
		title.setText(contentText);

	}
	/**
	 * Left-aligns the title, vertically centred, and pads it on the left and top by the x40 and
	 * x25 dimension resources. getDimension returns pixels as a float, truncated to int here.
	 * Right and bottom padding are set to 0.
	 */
	public void setTitleTextStyle() {
		title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		title.setPadding((int)context.getResources().getDimension(R.dimen.x40), (int)context.getResources()
				.getDimension(R.dimen.x25), 0, 0);

	}
	public Dialog getDialog() {
		return dialog;
	}

	public void setDialogCallback(Dialogcallback dialogcallback) {
		this.dialogcallback = dialogcallback;
	}

	public void setCancleDialogCallback(Dialogcallback dialogcallback) {
		this.cancleDialogcallback = dialogcallback;
	}

	public interface Dialogcallback {
		public void dialogdo(int position);
	}

	/**
	 * 显示Dialog
	 * 
	 */
	public void show() {
		dialog.show();
	}

	/**
	 * 隐藏Dialog
	 * 
	 */
	public void hide() {
		dialog.hide();
	}

	/**
	 * 关闭Dialog
	 * 
	 */
	public void dismiss() {
		dialog.dismiss();
	}
}
