/*
 * Draws a line chart through an XCL-Charts LineChart that lives as long as the view. setData
 * copies each setting of an XlChartViewEntity into that chart and asks for a redraw; render then
 * sizes the chart to the view and draws it onto the canvas it is given.
 */
package com.lib.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import org.xclcharts.chart.LineChart;

/**
 * Line chart of the lines, labels and axis that setData hands over in an XlChartViewEntity.
 */
public class LineChart02View extends DemoView {

	private LineChart chart = new LineChart();

	public LineChart02View(Context context) {
		super(context);
	}

	public LineChart02View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineChart02View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setData(XlChartViewEntity entity) {
		// The array must hold at least four ints, read as left, top, right, bottom; a null or
		// shorter array throws here, before any other setting is applied.
		int[] ltrb = entity.getSappding();
		chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);
		chart.setCategories(entity.getmLabels());
		chart.setDataSource(entity.getmDataset());
		chart.setAnchorDataPoint(entity.getmAnchorSet());
		chart.setAxisRange(entity.getMin(), entity.getMax(), entity.getStep());
		chart.setDetailModeSteps(entity.getDetailStep());
		chart.setTitle(entity.getTitle());
		// One colour and one text size serve both the title and, below, the values on the points.
		chart.getTitlePaint().setColor(entity.getColor());
		chart.getTitlePaint().setTextSize(entity.getSize());
		// Values on the points.
		chart.getLabelPaint().setColor(entity.getColor());
		chart.getLabelPaint().setTextSize(entity.getSize());
		// Axis labels.
		chart.getTickLabelPaint().setColor(entity.getLabelColor());
		chart.getTickLabelPaint().setTextSize(entity.getLabelSize());
		// The lines' keys, which carry their normal ranges.
		chart.getLegendPaint().setColor(entity.getWarningColor());
		chart.getLegendPaint().setTextSize(entity.getWarningSize());
		chart.showHorizontalLines(entity.isShowlin());
		chart.setAxisLineVisible(entity.isShowY());
		invalidate();
	}

	@Override
	public void render(Canvas canvas) {
		// The range is set again on each render, so the chart follows size changes of the view
		// without another setData.
		chart.setChartRange(getWidth(), getHeight());
		chart.render(canvas);
	}
}
