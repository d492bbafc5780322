// Stand-in for XCL-Charts (org.xclcharts), an Eclipse library project not served by Maven
// Central: only the members the app's charts call.
package org.xclcharts.renderer.info;

/** Marks one point of one line: the point at dataChildID of the line at dataSeriesID. */
public class AnchorDataPoint {

	private final int dataSeriesID;
	private final int dataChildID;

	public AnchorDataPoint(int dataSeriesID, int dataChildID) {
		this.dataSeriesID = dataSeriesID;
		this.dataChildID = dataChildID;
	}

	public int getDataSeriesID() {
		return dataSeriesID;
	}

	public int getDataChildID() {
		return dataChildID;
	}
}
