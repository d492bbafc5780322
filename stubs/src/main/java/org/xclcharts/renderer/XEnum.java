// Stand-in for XCL-Charts (org.xclcharts), an Eclipse library project not served by Maven
// Central: only the members the app's charts call.
package org.xclcharts.renderer;

public class XEnum {

	/** How a line's points are marked. */
	public enum DotStyle {
		DOT, RECT
	}
}
