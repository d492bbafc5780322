package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * A {@link Target} that puts a loaded {@link GlideDrawable} on any {@link View} as its
 * background; the placeholder and error drawables go there too. An animated drawable (gif)
 * loops while the target is started.
 */
public class GlideDrawableViewGroupTarget extends ViewTarget<View, GlideDrawable> {

    private GlideDrawable resource;

    public GlideDrawableViewGroupTarget(View view) {
        super(view);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setBackground(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        view.setBackground(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setBackground(placeholder);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        this.resource = resource;
        view.setBackground(resource);
        if (resource.isAnimated()) {
            resource.setLoopCount(GlideDrawable.LOOP_FOREVER);
            resource.start();
        }
    }

    @Override
    public void onStart() {
        if (resource != null) {
            resource.start();
        }
    }

    @Override
    public void onStop() {
        if (resource != null) {
            resource.stop();
        }
    }
}
