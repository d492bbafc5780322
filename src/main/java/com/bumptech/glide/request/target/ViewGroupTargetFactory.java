/*
 * Picks a Target for a view from the requested resource class: Drawable or GlideDrawable types get
 * a GlideDrawableViewGroupTarget, and any other class is rejected with an exception.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * A factory class that produces an appropriate {@link Target} for {@link
 * android.view.View} classes.
 */
public class ViewGroupTargetFactory {

    public <Z> Target<Z> buildTargetView(View view, Class<Z> clazz) {
        // Subclasses of either drawable type also pass this isAssignableFrom check.
        if (GlideDrawable.class.isAssignableFrom(clazz)
                || Drawable.class.isAssignableFrom(clazz)) {
            return (Target<Z>) new GlideDrawableViewGroupTarget(view);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + clazz
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
