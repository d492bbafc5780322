/*
 * Shows one elder's health readings as a line chart for a chosen measurement type and a week or
 * month range. init reads the stored elder from preferences, fills in the default type and range,
 * wires the buttons, then calls initContentData, which sends a search for the current type and
 * range. Each type or range button changes those fields and sends the search again. On success the
 * JSON becomes resultEntity, and initDataToView either draws the chart through showStander and
 * createData or shows the empty-state text.
 */
package com.eltevex.ui;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.CareInfoEntity;
import com.norsanix.entity.newp.HealthLocusEntity;
import com.norsanix.entity.newp.StanderEntity;
import com.google.gson.Gson;
import com.lib.charts.LineChart02View;
import com.lib.charts.XlChartViewEntity;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.SPUtil;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.LineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

/**
 * 健康数据信息
 */
public class HealthCareDetailActivity extends BaseActivity {

	/**
	 * Chart view that receives the XlChartViewEntity built by createData; hidden when the response
	 * has no readings.
	 */
	private LineChart02View health_care_detail;
	
	private Button health_care_detail_xueya;
	private Button health_care_detail_sugar;
	private Button health_care_detail_temp;
	private Button health_care_detail_heart;
	private Button health_care_detail_maibo;
	/**
	 * The sugar button hides this week button and forces range "2"; every other type button shows
	 * it again.
	 */
	private Button health_care_detail_week;
	private Button health_care_detail_month;
	/**
	 * Receives the normal-range sentence built by showStander.
	 */
	private TextView health_care_stander_detail_tv;
	/**
	 * Empty-state text, made visible only when the response holds no readings.
	 */
	private TextView health_care_detail_tv;
	private SPUtil sputil;
	
	/**
	 * Elder read from preferences under "OLDER"; its getHospitalId is sent as the account in every
	 * search.
	 */
	private OlderEntity olderEntity;
	private CommonService commonService;
	
	/**
	 * Last parsed response, written in onSuccess and read by initDataToView.
	 */
	private HealthLocusEntity resultEntity;
	
	/**
	 * Measurement code sent as the search type; createData and showStander compare it against
	 * fixed codes to choose the series layout and axis.
	 */
	private String type;
	/**
	 * Label for the current type, used as the series title only in createData's fallback branch.
	 */
	private String typeName;
	/**
	 * Range sent with the search: "1" from the week button, "2" from the month button; "1" also
	 * makes createData shorten the time labels.
	 */
	private String timerType;
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_health;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.health_care_detail;
	}

	@Override
	public void init() {
		initController();
		sputil = new SPUtil(HealthCareDetailActivity.this);
		commonService = new CommonService(HealthCareDetailActivity.this.getApplicationContext());
		// The elder must be loaded before initContentData runs, because the request reads its
		// hospital id.
		OlderEntity OlderEntity = sputil.getObject("OLDER", OlderEntity.class);
		olderEntity = OlderEntity;
		
		// A new activity starts with these fields null, so it defaults to the code paired with 血压
		// and range "1", the same state the blood-pressure button sets.
		if(type ==null || "".equals(type)){
			type = "100030004";
			typeName = "血压";
		}
		if(timerType == null || "".equals(timerType)){
			timerType = "1";
		}
		// Each type button sets code, label, range and week-button visibility together before
		// fetching, so the request and createData's branches agree.
		health_care_detail_xueya.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = "100030004";
				typeName = "血压";
				timerType = "1";
				health_care_detail_week.setVisibility(View.VISIBLE);
				initContentData();
			}
		});
		health_care_detail_sugar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = "100030005";
				typeName = "血糖";
				timerType = "2";
				health_care_detail_week.setVisibility(View.GONE);
				initContentData();
			}
		});
		health_care_detail_temp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = "100030001";
				typeName = "体温";
				timerType = "1";
				health_care_detail_week.setVisibility(View.VISIBLE);
				initContentData();
			}
		});
		health_care_detail_heart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = "100030006";
				typeName = "血氧";
				timerType = "1";
				health_care_detail_week.setVisibility(View.VISIBLE);
				initContentData();
			}
			
		});
		health_care_detail_maibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				type = "100030002";
				typeName = "脉搏";
				timerType = "1";
				health_care_detail_week.setVisibility(View.VISIBLE);
				initContentData();
			}
			
		});
		// Range buttons change only timerType and keep the current type.
		health_care_detail_week.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timerType = "1";
				initContentData();
			}
		});
		health_care_detail_month.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				timerType = "2";
				initContentData();
			}
		});
		
		// Initial load with the default or current selection.
		initContentData();
	}

	private void initController() {
		health_care_detail = (LineChart02View)findViewById(R.id.health_care_detail);
		health_care_detail_tv = (TextView)findViewById(R.id.health_care_detail_tv);
		health_care_detail_xueya = (Button)findViewById(R.id.health_care_detail_xueya);
		health_care_detail_sugar = (Button)findViewById(R.id.health_care_detail_sugar);
		health_care_detail_temp = (Button)findViewById(R.id.health_care_detail_temp);
		health_care_detail_heart = (Button)findViewById(R.id.health_care_detail_heart);
		health_care_detail_maibo = (Button)findViewById(R.id.health_care_detail_maibo);
		health_care_detail_week = (Button)findViewById(R.id.health_care_detail_week);
		health_care_detail_month = (Button)findViewById(R.id.health_care_detail_month);
		health_care_stander_detail_tv = (TextView)findViewById(R.id.health_care_detail_stander_tv);
	}
	
	/**
	 * Drops references to views, services and the current selection. Both back paths call it right
	 * before finish().
	 */
	private void clear(){
		health_care_detail = null;
		health_care_detail_tv = null;
		health_care_detail_xueya = null;
		health_care_detail_sugar = null;
		health_care_detail_temp = null;
		health_care_detail_heart = null;
		health_care_detail_maibo = null;
		health_care_detail_week = null;
		health_care_detail_month = null;
		health_care_stander_detail_tv = null;
		sputil = null;
		commonService = null;
		resultEntity = null;
		olderEntity = null;
		type = null;
		typeName = null;
		timerType = null;
		System.gc();
	}
	
	/**
	 * 初始化内容
	 */
	private void initContentData() {
		// Started before the request; the success, stale and failure paths each stop it.
		startLoading(null);
		HealthLocusEntity infoResultEntity = new HealthLocusEntity();
		infoResultEntity.setAccount(olderEntity.getHospitalId());
		infoResultEntity.setType(type);
		infoResultEntity.setTimerType(timerType);
		// Copies of the values actually sent, compared in onSuccess against the fields at reply
		// time.
		final String requestType = type;
		final String requestTimerType = timerType;
		commonService.search("searchLocusByAccount", infoResultEntity, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				// A response whose type or timerType no longer matches the screen (newer request, or
				// the page was cleared on back) is not drawn.
				if(!requestType.equals(type) || !requestTimerType.equals(timerType)){
					stopLoading();
					return;
				}
				Gson gson = new Gson();
				resultEntity = gson.fromJson(json, HealthLocusEntity.class);
				initDataToView();
				stopLoading();
			}

			@Override
			public void onFail(int code, String message) {
				stopLoading();
			}
		});
	}
	
	private void initDataToView(){
		// A null parse result leaves every view as it was.
		if(resultEntity!=null){
			List<CareInfoEntity> list = resultEntity.getUserCareInfoList();
			if (list != null && list.size() > 0) {
				health_care_detail.setVisibility(View.VISIBLE);
				health_care_stander_detail_tv.setVisibility(View.GONE);
				health_care_detail_tv.setVisibility(View.GONE);
				showStander(resultEntity.getStanderEntity());
				createData(list,resultEntity.getStanderEntity());
			}else{
				health_care_detail.setVisibility(View.GONE);
				health_care_stander_detail_tv.setVisibility(View.GONE);
				health_care_detail_tv.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Builds one sentence from the standard's values and unit. The codes matched by the three
	 * branches get two ranges (values_1~values_2, then values_3~values_4); any other code gets
	 * only the first. For example, values 90, 140, 60, 90 with unit mmHg on the first code give
	 * "高压正常值为90~140mmHg，低压正常值为60~90mmHg". A null entity sets empty text.
	 */
	private void showStander(StanderEntity entity){
		String result = "";
		if(entity!=null){
			String code = entity.getStandard_code();
			if(code.equals("100030004")){
				result = "高压正常值为"+entity.getValues_1()+"~"+entity.getValues_2()+entity.getStandard_unit_name();
				result+="，低压正常值为"+entity.getValues_3()+"~"+entity.getValues_4()+entity.getStandard_unit_name();
			}else if(code.equals("100030005")){
				result = "空腹血糖正常值为"+entity.getValues_1()+"~"+entity.getValues_2()+entity.getStandard_unit_name();
				result+="，餐后2小时血糖正常值为"+entity.getValues_3()+"~"+entity.getValues_4()+entity.getStandard_unit_name();
			}else if(code.equals("100030001")){
				result = "腋下温度正常值为"+entity.getValues_1()+"~"+entity.getValues_2()+entity.getStandard_unit_name();
				result+="，口腔温度正常值为"+entity.getValues_3()+"~"+entity.getValues_4()+entity.getStandard_unit_name();
			}else{
				result = "正常值为"+entity.getValues_1()+"~"+entity.getValues_2()+entity.getStandard_unit_name();
			}
		}
		health_care_stander_detail_tv.setText(result);
	}

	/**
	 * Turns the readings into x labels and up to two value series, picks titles, colours and dots
	 * by type, fixes the y-axis range by type, and passes it all to the chart in one
	 * XlChartViewEntity.
	 */
	private void createData(List<CareInfoEntity> resultList,StanderEntity standerEntity) {
		// 分类标签signs
		LinkedList<AnchorDataPoint> mAnchorSet = new LinkedList<AnchorDataPoint>();
		LinkedList<String> mLabels = new LinkedList<String>();
		LinkedList<LineData> mDataset = new LinkedList<LineData>();
		List<Double> dataSeriesDown = new LinkedList<Double>();
		List<Double> dataSeriesUp = new LinkedList<Double>();
		for (int i = 0; i < resultList.size(); i++) {
			CareInfoEntity bean = resultList.get(i);
			String compareTimer = bean.getInput_time();
			// For range "1", input_time is cut to its date part plus hours and minutes. For
			// example, "day 08:30:15" becomes "day 08:30". Month labels keep the full text.
			if(timerType.equals("1")){
				String[] timer = compareTimer.split(" ");
				compareTimer = timer[0]+" "+timer[1].split(":")[0]+":"+timer[1].split(":")[1];
			}
			mLabels.add(compareTimer);
			String value1 = bean.getCare_value1();
			String value2 = bean.getCare_value2();
			// care_value1 is parsed for every reading, so dataSeriesUp has exactly one point per
			// label.
			double upResult = Double.parseDouble(value1);
			dataSeriesUp.add(upResult);
			// care_value2 is added only when it is non-empty and not the literal "null", so
			// dataSeriesDown can have fewer points than there are labels.
			if(value2!=null && !"".equals(value2) && !"null".equals(value2)){
				double downResult = Double.parseDouble(value2);
				dataSeriesDown.add(downResult);
			}
		}

		// For the blood-pressure code the blue square-dot series comes from care_value2 with the
		// values_3~values_4 range, and the red series comes from care_value1 with
		// values_1~values_2. The blue series is added first.
		if(type.equals("100030004")){
			String minTitle = "低压";
			if(standerEntity!=null){
				minTitle+="（正常值："+standerEntity.getValues_3()+"~"+standerEntity.getValues_4()+standerEntity.getStandard_unit_name()+"）";
			}
			LineData linedown = new LineData(minTitle, dataSeriesDown,getResources().getColor(R.color.blue));
			linedown.setLabelVisible(true);
			linedown.setDotStyle(XEnum.DotStyle.RECT);
			linedown.setDotRadius(7);
			mDataset.add(linedown);
			String title = "高压";
			if(standerEntity!=null){
				title+="（正常值："+standerEntity.getValues_1()+"~"+standerEntity.getValues_2()+standerEntity.getStandard_unit_name()+"）";
			}
			LineData lineup = new LineData(title, dataSeriesUp,getResources().getColor(R.color.red));
			lineup.setLabelVisible(true);
			lineup.setDotRadius(5);
			mDataset.add(lineup);
		}else if(type.equals("100030005")){
			String minTitle = "空腹血糖";
			if(standerEntity!=null){
				minTitle+="（正常值："+standerEntity.getValues_1()+"~"+standerEntity.getValues_2()+standerEntity.getStandard_unit_name()+"）";
			}
			LineData linedown = new LineData(minTitle, dataSeriesUp,getResources().getColor(R.color.blue));
			linedown.setLabelVisible(true);
			linedown.setDotStyle(XEnum.DotStyle.RECT);
			linedown.setDotRadius(7);
			mDataset.add(linedown);
			String maxTitle = "餐后血糖";
			if(standerEntity!=null){
				maxTitle+="（正常值："+standerEntity.getValues_3()+"~"+standerEntity.getValues_4()+standerEntity.getStandard_unit_name()+"）";
			}
			LineData lineup = new LineData(maxTitle, dataSeriesDown,getResources().getColor(R.color.red));
			lineup.setLabelVisible(true);
			lineup.setDotRadius(5);
			mDataset.add(lineup);
		}else if(type.equals("100030001")){
			String minTitle = "腋下温度";
			if(standerEntity!=null){
				minTitle+="（正常值："+standerEntity.getValues_1()+"~"+standerEntity.getValues_2()+standerEntity.getStandard_unit_name()+"）";
			}
			LineData linedown = new LineData(minTitle, dataSeriesUp,getResources().getColor(R.color.blue));
			linedown.setLabelVisible(true);
			linedown.setDotStyle(XEnum.DotStyle.RECT);
			linedown.setDotRadius(8);
			mDataset.add(linedown);
			String maxTitle = "口腔温度";
			if(standerEntity!=null){
				maxTitle+="（正常值："+standerEntity.getValues_3()+"~"+standerEntity.getValues_4()+standerEntity.getStandard_unit_name()+"）";
			}
			LineData lineup = new LineData(maxTitle, dataSeriesDown,getResources().getColor(R.color.red));
			lineup.setLabelVisible(true);
			lineup.setDotRadius(7);
			mDataset.add(lineup);
		}else{
			String minTitle = typeName;
			if(standerEntity!=null){
				minTitle+="（正常值："+standerEntity.getValues_1()+"~"+standerEntity.getValues_2()+standerEntity.getStandard_unit_name()+"）";
			}
			LineData linedown = new LineData(minTitle, dataSeriesUp,getResources().getColor(R.color.blue));
			linedown.setLabelVisible(true);
			linedown.setDotRadius(5);
			mDataset.add(linedown);
		}
		
		// The y-axis always runs from 0 to a fixed max per type. For example, blood pressure uses
		// 0–240 with step 24, which gives ten intervals. A code matched by none of the branches
		// leaves max and step at 0.
		double max = 0.0f;
		double step = 0.0f;
		double detailStep = 0.0f;
		if(type.equals("100030004")){
			max = 240.0f;
			step = 24.0f;
			detailStep = 2.0f;
		}else if(type.equals("100030005")){
			max = 20.0f;
			step = 2.0f;
			detailStep = 2.0f;
		}else if(type.equals("100030001")){
			max = 50.0f;
			step = 5.0f;
			detailStep = 2.0f;
		}else if(type.equals("100030002")){
			max = 200.0f;
			step = 20.0f;
			detailStep = 2.0f;
		}else if(type.equals("100030006")){
			max = 150.0f;
			step = 20.0f;
			detailStep = 2.0f;
		}

		XlChartViewEntity entity = new XlChartViewEntity();
		entity.setmLabels(mLabels);
		entity.setmDataset(mDataset);
		entity.setMin(0);
		entity.setTouch("false");
		entity.setmAnchorSet(mAnchorSet);
		entity.setMax(max);
		entity.setStep(step);
		entity.setDetailStep(detailStep);
		entity.setTitle("");
		entity.setWarningColor(Color.BLACK);
		entity.setWarningSize((int) getResources().getDimension(R.dimen.x28));
		entity.setLabelColor(Color.BLACK);
		entity.setLabelSize((int) getResources().getDimension(R.dimen.x28));
		entity.setColor(Color.BLACK);
		entity.setSize((int) getResources().getDimension(R.dimen.x28));
		entity.setShowlin(true);
		entity.setShowY(true);
		entity.setSappding(getLinDeafultSpadding());
		health_care_detail.setData(entity);
	}
	
	/**
	 * Chart padding in left, top, right, bottom order, given in dp and converted to pixels for the
	 * current screen density.
	 */
	protected int[] getLinDeafultSpadding() {
		int[] ltrb = new int[4];
		ltrb[0] = DensityUtil.dip2px(this, 100); // left
		ltrb[1] = DensityUtil.dip2px(this, 60); // top
		ltrb[2] = DensityUtil.dip2px(this, 70); // right
		ltrb[3] = DensityUtil.dip2px(this, 60); // bottom
		return ltrb;
	}
	
	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Clears the fields and finishes without calling super.
	 */
	@Override
	public void onBackPressed(){
		clear();
		finish();
	}
	
	/**
	 * A back key release also clears and finishes, and the event is still passed on to super.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			clear();
			finish();
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
}
