/*
 * Shows a dialog with two spinners, one for a service day and one for an hour, and keeps the
 * chosen values for the caller to read back. The constructor inflates the layout, wires the
 * buttons and calls initDate, which builds the day lists and the day adapter. Picking a day
 * rebuilds the hour list and the hour adapter through initHour. The OK button runs the registered
 * callback and then dismisses, so setDialogCallback needs to be called before the user can press
 * OK. The callback can read getSelectDate and getSelectHour at that point.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.eltevex.adapter.SpinnerItemAdapter;
import com.eltevex.ui.R;
import com.eltevex.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceDateDialog {
	/**
	 * mItems holds the day values as yyyy-MM-dd and lines up by index with mItemsMonth, which
	 * holds the month月day日 labels shown in the day spinner.
	 */
	private List<String> mItems;
	private List<String> mItemsMonth;
	/**
	 * mHourItems holds the labels shown with the 时 suffix, and mHourItemsContent holds the
	 * matching two-digit hour that is stored in selectHour.
	 */
	private List<String> mHourItems;
	private List<String> mHourItemsContent;
	public Dialogcallback dialogcallback;
	public Dialog dialog;
	public Button dialog_ok;
	public Button dialog_cancle;
	public Spinner sp_month_service;
	public Spinner sp_hour_service;
	private String selectDate;
	private String selectHour;
	private String oneDay;
	/**
	 * Set to -2 when initDate finds the hour is 18 or later, which leaves today out of the day
	 * list and tells initHour to list full days. Otherwise it stays -1.
	 */
	private int postion_1 = -1;
	private Context context;
	
	public ServiceDateDialog(Context con){
		context = con;
		dialog = new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.service_date_dialog);
		sp_month_service = (Spinner) dialog.findViewById(R.id.sp_month_service);
		sp_hour_service = (Spinner) dialog.findViewById(R.id.sp_hour_service);
		dialog_ok = (Button) dialog.findViewById(R.id.dialog_ok);
		dialog_cancle = (Button) dialog.findViewById(R.id.dialog_cancle);
		dialog_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogcallback.dialogdo();
				ServiceDateDialog.this.dismiss();
			}
		});
		dialog_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ServiceDateDialog.this.dismiss();
			}
		});
		initDate();
	}
	/**
	 * Builds up to three days starting from today. At hour 18 or later the lists hold only
	 * tomorrow and the day after. Before that they hold today, tomorrow and the day after.
	 */
	private void initDate(){
		mItems = new ArrayList<String>();
		mItemsMonth = new ArrayList<String>();
		Time t =new Time();
		t.setToNow();
		int i=t.hour;
		String currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
		if(i>=18){
			postion_1 = -2;
		}else{
			mItems.add(currentDate);
			// Splitting yyyy-MM-dd on - gives year, month and day. Parts 1 and 2 keep their zero
			// padding, so the label shows two-digit month and day.
			oneDay = currentDate.split("-")[1] + "月" + currentDate.split("-")[2] + "日";
			mItemsMonth.add(oneDay);
		}
		// Offsets are counted from currentDate, not from the first list entry, so tomorrow and the
		// day after are the same whether or not today was left out.
		String twoDay =  DateUtil.getEndTimeByDay(currentDate, 1, "yyyy-MM-dd");
		mItems.add(twoDay);
		twoDay =  twoDay.split("-")[1] + "月" + twoDay.split("-")[2] + "日";
		mItemsMonth.add(twoDay);
		String threeDay = DateUtil.getEndTimeByDay(currentDate, 2, "yyyy-MM-dd");
		mItems.add(threeDay);
		threeDay = threeDay.split("-")[1] + "月" + threeDay.split("-")[2] + "日";
		mItemsMonth.add(threeDay);
		initAdapter();
	}
	/**
	 * c is the selected day position. Position 0 normally means today, which lists hours from the
	 * current hour through 18. Any other position lists 9 through 18. When today was left out,
	 * position 0 is tomorrow, so c is forced to 1 to get the full range.
	 */
	private void initHour(int c){

		mHourItems = new ArrayList<String>();
		mHourItemsContent = new ArrayList<String>();
		if(postion_1 == -2){
			c=1;
		}
		if(c==0){
			Time t =new Time();
			t.setToNow();
			int i=t.hour;
			// The current hour is clamped to 9..18, so the list always ends at 18 and is never
			// empty. At hour 7 it holds 09 to 18, ten entries; at hour 14 it holds 14 to 18, five
			// entries.
			if(i<9){
				i = 9;
			}else if(i>18){
				i = 18;
			}
			for(;i<=18;) {
				// Hours below 10 get a leading zero, so hour 9 gives the label 09时 and the stored
				// value 09.
				if(i<10){
					mHourItems.add("0"+i+"时");
					mHourItemsContent.add("0"+i);
				}else{
					mHourItems.add(i+"时");
					mHourItemsContent.add(i+"");
				}
				i++;
			}
		}else{
			for(int a=9;a<=18;){
				if(a<10){
					mHourItems.add("0"+a+"时");
					mHourItemsContent.add("0"+a);
				}else{
					mHourItems.add(a+"时");
					mHourItemsContent.add(a+"");
				}
				a++;
			}
		}
		initHourAdapter();
	}
	/**
	 * Choosing a day stores its yyyy-MM-dd value and rebuilds the hour spinner, so the hour
	 * choices always follow the chosen day.
	 */
	private void initAdapter() {

		SpinnerItemAdapter itemAdapter = new SpinnerItemAdapter(context,mItemsMonth);
		sp_month_service.setAdapter(itemAdapter);
		sp_month_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
									   long id) {
				selectDate = mItems.get(position);
				initHour(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	/**
	 * Each day change installs a new adapter and listener on the hour spinner. selectHour receives
	 * the two-digit value, not the label.
	 */
	private void initHourAdapter() {

		SpinnerItemAdapter itemAdapter = new SpinnerItemAdapter(context,mHourItems);
		sp_hour_service.setAdapter(itemAdapter);
		sp_hour_service.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
									   long id) {
				selectHour = mHourItemsContent.get(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
	public void setDialogCallback(Dialogcallback dialogcallback){
		this.dialogcallback = dialogcallback;
	}
	public void show(){
		dialog.show();
	}
	
	public Dialog getDialog() {
		return dialog;
	}
	public void hide(){
		dialog.hide();
	}
	public void dismiss(){
		dialog.dismiss();
	}
	/**
	 * Runs on OK before the dialog is dismissed.
	 */
	public interface Dialogcallback{
		public void dialogdo();
	}
	public String getSelectDate() {
		return selectDate;
	}
	/**
	 * A value preset here is overwritten by the next spinner selection.
	 */
	public void setSelectDate(String selectDate) {
		this.selectDate = selectDate;
	}
	public String getSelectHour() {
		return selectHour;
	}
	public void setSelectHour(String selectHour) {
		this.selectHour = selectHour;
	}
}
