package com.lib.charts;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

/**
 * Chart view whose helpers return padding as {left, top, right, bottom}, converted from dp to
 * pixels so the margins scale with screen density.
 */
public class DemoView extends ChartView {
	
	public DemoView(Context context) {
		super(context);
	}
	
	public DemoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DemoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Each call builds a new array, so a caller may change it without affecting other charts.
	 */
	protected int[] getLinDeafultSpadding(){
		//Line charts or XY axis using
		int [] ltrb = new int[4];
		ltrb[0] = DensityUtil.dip2px(getContext(), 70);//left
		ltrb[1] = DensityUtil.dip2px(getContext(), 60);//top
		ltrb[2] = DensityUtil.dip2px(getContext(), 40);//right
		ltrb[3] = DensityUtil.dip2px(getContext(), 50);//bottom
		return ltrb;
	}
	
	protected int[] getBarLnDefaultSpadding(){
		//Chart for the Bar,Line Chart,XY using
		int [] ltrb = new int[4];
		ltrb[0] = DensityUtil.dip2px(getContext(), 40);//left
		ltrb[1] = DensityUtil.dip2px(getContext(), 60);//top
		ltrb[2] = DensityUtil.dip2px(getContext(), 20);//right
		ltrb[3] = DensityUtil.dip2px(getContext(), 40);//bottom
		return ltrb;
	}
	
	/**
	 * Pie and ring charts use equal 20dp sides and bottom, with a 65dp top.
	 */
	protected int[] getPieDefaultSpadding(){
		//Chart for the pie chart, Pie chart, ring chart using
		int [] ltrb = new int[4];
		ltrb[0] = DensityUtil.dip2px(getContext(), 20);//left
		ltrb[1] = DensityUtil.dip2px(getContext(), 65);//top
		ltrb[2] = DensityUtil.dip2px(getContext(), 20);//right
		ltrb[3] = DensityUtil.dip2px(getContext(), 20);//bottom
		return ltrb;
	}
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	
}
