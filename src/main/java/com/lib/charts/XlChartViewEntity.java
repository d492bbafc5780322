/*
 * Plain holder of the settings LineChart02View.setData reads, filled through setters and read back
 * through getters with no checks. The getters hand back the very list and array objects the
 * setters stored, not copies.
 */
package com.lib.charts;

import java.util.LinkedList;

import org.xclcharts.chart.LineData;
import org.xclcharts.renderer.info.AnchorDataPoint;

/**
 * What LineChart02View draws: category labels, lines, anchored points, the value axis (min to
 * max in steps), paint colours and sizes, and padding {left, top, right, bottom} in pixels.
 */
public class XlChartViewEntity {

	private LinkedList<String> mLabels;
	private LinkedList<LineData> mDataset;
	private LinkedList<AnchorDataPoint> mAnchorSet;
	/**
	 * min is an int while max and step are doubles; setData passes all three as the value axis
	 * range, from min to max in ticks of step.
	 */
	private int min;
	private double max;
	private double step;
	private double detailStep;
	private String touch;
	private String title;
	/**
	 * Android colour int and text size in pixels for the legend paint, which draws the keys of the
	 * lines.
	 */
	private int warningColor;
	private int warningSize;
	/**
	 * Colour int and text size in pixels for the axis tick labels.
	 */
	private int labelColor;
	private int labelSize;
	/**
	 * Colour int and text size in pixels shared by the chart title and the values drawn on the
	 * points.
	 */
	private int color;
	private int size;
	/**
	 * showlin turns the horizontal grid lines on; showY turns the axis line on.
	 */
	private boolean showlin;
	private boolean showY;
	/**
	 * Padding in pixels; setData reads indexes 0 to 3, so it must be non-null with at least four
	 * entries, for example {10, 20, 10, 30}.
	 */
	private int[] sappding;

	public LinkedList<String> getmLabels() {
		return mLabels;
	}

	public void setmLabels(LinkedList<String> mLabels) {
		this.mLabels = mLabels;
	}

	public LinkedList<LineData> getmDataset() {
		return mDataset;
	}

	public void setmDataset(LinkedList<LineData> mDataset) {
		this.mDataset = mDataset;
	}

	public LinkedList<AnchorDataPoint> getmAnchorSet() {
		return mAnchorSet;
	}

	public void setmAnchorSet(LinkedList<AnchorDataPoint> mAnchorSet) {
		this.mAnchorSet = mAnchorSet;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public double getStep() {
		return step;
	}

	public void setStep(double step) {
		this.step = step;
	}

	public double getDetailStep() {
		return detailStep;
	}

	public void setDetailStep(double detailStep) {
		this.detailStep = detailStep;
	}

	public String getTouch() {
		return touch;
	}

	public void setTouch(String touch) {
		this.touch = touch;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getWarningColor() {
		return warningColor;
	}

	public void setWarningColor(int warningColor) {
		this.warningColor = warningColor;
	}

	public int getWarningSize() {
		return warningSize;
	}

	public void setWarningSize(int warningSize) {
		this.warningSize = warningSize;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public int getLabelSize() {
		return labelSize;
	}

	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isShowlin() {
		return showlin;
	}

	public void setShowlin(boolean showlin) {
		this.showlin = showlin;
	}

	public boolean isShowY() {
		return showY;
	}

	public void setShowY(boolean showY) {
		this.showY = showY;
	}

	public int[] getSappding() {
		return sappding;
	}

	public void setSappding(int[] sappding) {
		this.sappding = sappding;
	}
}
