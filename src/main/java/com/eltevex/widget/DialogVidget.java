/*
 * Wraps an Android Dialog built from dialog_layout that shows a spinner of five fixed labels and
 * an OK button. Choosing a spinner item stores its label in selectDate, which getSelectDate
 * returns. Pressing OK calls the registered Dialogcallback and then dismisses the dialog.
 * setDialogCallback must be called before OK can be pressed, because the click handler calls the
 * callback without a null check.
 */
package com.eltevex.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.eltevex.adapter.SpinnerItemAdapter;
import com.eltevex.ui.R;

import java.util.ArrayList;

public class DialogVidget {
    Context ctx;
    private Dialog dialog;
    private Spinner sp_month_service;
    private Button dialog_ok;
    /**
     * Called by the OK button's listener; it is public but is normally set through
     * setDialogCallback.
     */
    public Dialogcallback dialogcallback;
    private ArrayList<String> list;
    /**
     * Label of the most recent spinner selection; null until the spinner reports one or
     * setSelectDate assigns it.
     */
    private String selectDate;

    public DialogVidget(Context context) {
        this.ctx = context;
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_layout);
        sp_month_service = (Spinner) dialog.findViewById(R.id.sp_month_service);
        dialog_ok = (Button) dialog.findViewById(R.id.dialog_ok);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dismissal, so it runs while the dialog is still
                // showing and can read getSelectDate.
                dialogcallback.dialogdo();
                DialogVidget.this.dismiss();
            }
        });
        // Must run after the view lookups above, since initAdapter uses sp_month_service.
        initDate();
    }

    private void initDate() {
        list = new ArrayList<String>();
        list.add("五星");
        list.add("四星");
        list.add("三星");
        list.add("二星");
        list.add("一星");
        initAdapter();
    }

    private void initAdapter() {
        SpinnerItemAdapter itemAdapter = new SpinnerItemAdapter(ctx, list);
        sp_month_service.setAdapter(itemAdapter);
        sp_month_service.setOnItemSelectedListener((new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i,
                    long l) {
                // The position is used as an index into list, the same list handed to the adapter,
                // so the label comes from that list.
                selectDate = list.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }));
    }

    public void setDialogCallback(Dialogcallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(final String selectDate) {
        this.selectDate = selectDate;
    }

    public interface Dialogcallback {
        public void dialogdo();
    }
}
