// Stand-in for XCL-Charts (org.xclcharts), an Eclipse library project not served by Maven
// Central: only the members the app's charts call.
package org.xclcharts.chart;

import java.util.List;

import org.xclcharts.renderer.XEnum;

/** One line of a line chart: its key (legend text), values and colour. */
public class LineData {

	private final String key;
	private final List<Double> dataSet;
	private final int color;
	private boolean labelVisible;
	private XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;
	private int dotRadius = 5;

	public LineData(String key, List<Double> dataSeries, int color) {
		this.key = key;
		this.dataSet = dataSeries;
		this.color = color;
	}

	public String getLineKey() {
		return key;
	}

	public List<Double> getLinePoint() {
		return dataSet;
	}

	public int getLineColor() {
		return color;
	}

	public boolean getLabelVisible() {
		return labelVisible;
	}

	public void setLabelVisible(boolean visible) {
		labelVisible = visible;
	}

	public XEnum.DotStyle getDotStyle() {
		return dotStyle;
	}

	public void setDotStyle(XEnum.DotStyle style) {
		dotStyle = style;
	}

	public int getDotRadius() {
		return dotRadius;
	}

	public void setDotRadius(int radius) {
		dotRadius = radius;
	}
}
