/*
 * Loads the route_tip animation resource and swaps its interpolator for a linear one, so the
 * animation runs at a constant rate rather than whatever the XML sets.
 */
package com.eltevex.animation;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.eltevex.ui.R;

public class RouteAnimation
{
	public static Animation routeAnimation(Context context)
	{
		Animation rooteAnima = AnimationUtils.loadAnimation(context,
				R.anim.route_tip);
		LinearInterpolator lin = new LinearInterpolator();
		rooteAnima.setInterpolator(lin);
		return rooteAnima;
	}
}
