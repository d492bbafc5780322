/*
 * Provides the local and remote video SurfaceViews and receives the remote video's first-frame
 * size and orientation.
 */
package com.daldeno.phone.listener;

import android.view.SurfaceView;

public interface OSPhoneVideoViewHandler {
	public void onRemoteVideoViewSize(final int firstFrameWidth,final int firstFrameHeight,int orientation);
	public SurfaceView getRemoteVideoView();
	public SurfaceView getLocalVideoView();
}
