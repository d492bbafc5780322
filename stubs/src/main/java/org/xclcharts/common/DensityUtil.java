// Stand-in for XCL-Charts (org.xclcharts), an Eclipse library project not served by Maven
// Central: only the members the app's charts call.
package org.xclcharts.common;

import android.content.Context;

public class DensityUtil {

	/** dp to pixels at the screen's density, rounded. */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
}
