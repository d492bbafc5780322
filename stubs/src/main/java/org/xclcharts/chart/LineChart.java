// Stand-in for XCL-Charts (org.xclcharts), an Eclipse library project not served by Maven
// Central: only the members the app's charts call.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.info.AnchorDataPoint;

/**
 * Draws a line chart on a Canvas: the category labels along the bottom axis, the value axis on
 * the left from min to max in steps, one polyline per LineData with its dots and value labels,
 * a ring on each anchored point, and the lines' keys as a legend above the plot.
 */
public class LineChart {

	private float width, height;
	private float left, top, right, bottom;
	private List<String> categories;
	private List<LineData> dataSource;
	private List<AnchorDataPoint> anchors;
	private String title;
	private double axisMin, axisMax, axisSteps, detailModeSteps;
	private boolean horizontalLines;
	private boolean axisLineVisible = true;
	private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void setChartRange(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setPadding(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public void setCategories(List<String> categories) {
		this.categories = categories;
	}

	public void setDataSource(List<LineData> dataSource) {
		this.dataSource = dataSource;
	}

	public void setAnchorDataPoint(List<AnchorDataPoint> anchors) {
		this.anchors = anchors;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The value axis runs from min to max with a labelled tick every steps. */
	public void setAxisRange(double min, double max, double steps) {
		axisMin = min;
		axisMax = max;
		axisSteps = steps;
	}

	/** Each step is split by that many minor ticks; 0 or 1 draws none. */
	public void setDetailModeSteps(double steps) {
		detailModeSteps = steps;
	}

	public void showHorizontalLines(boolean show) {
		horizontalLines = show;
	}

	public void setAxisLineVisible(boolean visible) {
		axisLineVisible = visible;
	}

	public Paint getTitlePaint() {
		return titlePaint;
	}

	public Paint getTickLabelPaint() {
		return tickLabelPaint;
	}

	public Paint getLabelPaint() {
		return labelPaint;
	}

	public Paint getLegendPaint() {
		return legendPaint;
	}

	public void render(Canvas canvas) {
		float plotLeft = left, plotTop = top, plotRight = width - right, plotBottom = height - bottom;
		if (plotRight <= plotLeft || plotBottom <= plotTop) {
			return;
		}
		double min = axisMin, max = axisMax;
		if (max <= min) {
			// No range given: the highest value tops the axis.
			max = min;
			if (dataSource != null) {
				for (LineData line : dataSource) {
					for (Double v : line.getLinePoint()) {
						max = Math.max(max, v);
					}
				}
			}
			if (max <= min) {
				max = min + 1;
			}
		}
		if (title != null && title.length() > 0) {
			titlePaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(title, width / 2, plotTop / 2, titlePaint);
		}
		// Value axis: ticks, labels and grid lines.
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(1);
		tickLabelPaint.setTextAlign(Paint.Align.RIGHT);
		float plotHeight = plotBottom - plotTop;
		if (axisSteps > 0) {
			for (double v = min; v <= max + 1e-9; v += axisSteps) {
				float y = (float) (plotBottom - (v - min) / (max - min) * plotHeight);
				canvas.drawText(format(v), plotLeft - 8, y + tickLabelPaint.getTextSize() / 3, tickLabelPaint);
				linePaint.setColor(tickLabelPaint.getColor());
				canvas.drawLine(plotLeft - 6, y, plotLeft, y, linePaint);
				if (horizontalLines && v > min) {
					linePaint.setColor(Color.LTGRAY);
					canvas.drawLine(plotLeft, y, plotRight, y, linePaint);
				}
				if (detailModeSteps > 1) {
					linePaint.setColor(tickLabelPaint.getColor());
					for (int i = 1; i < detailModeSteps && v + axisSteps * i / detailModeSteps < max; i++) {
						float minorY = (float) (y - axisSteps * i / detailModeSteps / (max - min) * plotHeight);
						canvas.drawLine(plotLeft - 3, minorY, plotLeft, minorY, linePaint);
					}
				}
			}
		}
		linePaint.setColor(tickLabelPaint.getColor());
		if (axisLineVisible) {
			canvas.drawLine(plotLeft, plotTop, plotLeft, plotBottom, linePaint);
		}
		canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, linePaint);
		// Category axis: one slot per label, each point in the middle of its slot.
		int count = categories == null ? 0 : categories.size();
		float slot = count == 0 ? 0 : (plotRight - plotLeft) / count;
		tickLabelPaint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < count; i++) {
			canvas.drawText(categories.get(i), plotLeft + slot * (i + 0.5f),
					plotBottom + tickLabelPaint.getTextSize() + 8, tickLabelPaint);
		}
		if (dataSource == null || count == 0) {
			return;
		}
		float legendX = plotLeft;
		float legendY = plotTop - legendPaint.getTextSize() / 2;
		for (int s = 0; s < dataSource.size(); s++) {
			LineData line = dataSource.get(s);
			List<Double> points = line.getLinePoint();
			linePaint.setColor(line.getLineColor());
			linePaint.setStrokeWidth(3);
			Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			dotPaint.setColor(line.getLineColor());
			float prevX = 0, prevY = 0;
			for (int i = 0; i < points.size() && i < count; i++) {
				float x = plotLeft + slot * (i + 0.5f);
				float y = (float) (plotBottom - (points.get(i) - min) / (max - min) * plotHeight);
				if (i > 0) {
					canvas.drawLine(prevX, prevY, x, y, linePaint);
				}
				int r = line.getDotRadius();
				if (line.getDotStyle() == XEnum.DotStyle.RECT) {
					canvas.drawRect(x - r, y - r, x + r, y + r, dotPaint);
				} else {
					canvas.drawCircle(x, y, r, dotPaint);
				}
				if (line.getLabelVisible()) {
					labelPaint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(format(points.get(i)), x, y - r - 6, labelPaint);
				}
				if (anchors != null) {
					for (AnchorDataPoint anchor : anchors) {
						if (anchor.getDataSeriesID() == s && anchor.getDataChildID() == i) {
							canvas.drawCircle(x, y, r * 2 + 4, linePaint);
						}
					}
				}
				prevX = x;
				prevY = y;
			}
			// Legend: a colour box and the line's key.
			float box = legendPaint.getTextSize() * 0.8f;
			canvas.drawRect(legendX, legendY - box, legendX + box, legendY, dotPaint);
			legendX += box + 6;
			canvas.drawText(line.getLineKey(), legendX, legendY, legendPaint);
			legendX += legendPaint.measureText(line.getLineKey()) + 30;
		}
	}

	private static String format(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
	}
}
