/*
 * Runs the Android camera preview for the local video view and passes each preview frame, with its
 * frame and device rotation, to putFrame. The lifecycle callbacks onStart, onStop and onDestroy
 * only post a message code through the phone; handleExternalMessage maps those codes to the
 * private resume, pause and destroy steps. The fields camera, running and mPreBuffer are shared by
 * those steps and by the frame callback. switchCamera, getCameraFacing and
 * changePreviewOrientation lock on this instance.
 */
package com.daldeno.phone.core;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.daldeno.QPhoneLib.QCameraAction;
import com.daldeno.QPhoneLib.QUserData;

import java.util.List;

public class OSPhoneCameraAction extends QCameraAction implements Camera.PreviewCallback {

	OSPhone mPhone;

	Camera camera;
	/**
	 * Message codes sent by the lifecycle callbacks and handled by handleExternalMessage.
	 */
	private static final int CAMERA_START = 0;
	private static final int CAMERA_STOP = 1;
	private static final int CAMERA_PAUSE = 2;
	private static final int CAMERA_RESUME = 3;
	private static final int CAMERA_DESTROY = 4;

	int cameraId; // camera id
	int cameraWidth; // width of camera preview (in pixels)
	int cameraHeight; // height of camera preview (in pixels)
	int cameraFps; // fps of camera preview
	int cameraFmt; // format of camera preview frames
	boolean running;
	/**
	 * Rotation in degrees passed with each frame. The constructor sets it from the display, and
	 * setCameraDisplayOrientation overwrites it.
	 */
	int deviceOrientation;
	int frameOrientation;
	/**
	 * The single preview buffer, allocated once and reused for every frame.
	 */
	byte[] mPreBuffer = null;

	/**
	 * Construct a camera
	 * 
	 * @param id
	 *            The camera id
	 * @param width
	 *            Width of camera preview capture in pixels
	 * @param height
	 *            Height of camera preview capture in pixels
	 * @param fmt
	 *            Preview format name, "YV12" or "NV21"
	 */
	public OSPhoneCameraAction(OSPhone phone, QUserData user, int id, int width,
			int height, int fps, String fmt) {
		super(user);
		mPhone = phone;
		cameraId = id;
		cameraWidth = width;
		cameraHeight = height;
		cameraFps = fps;
		// Any name other than YV12 or NV21, in any letter case, leaves the format as 0.
		if (fmt.equalsIgnoreCase("YV12"))
			cameraFmt = ImageFormat.YV12;
		else if (fmt.equalsIgnoreCase("NV21"))
			cameraFmt = ImageFormat.NV21;
		else
			cameraFmt = 0;
		running = false;
		deviceOrientation = getDeviceOrientation();

	}

	/**
	 * Hiding and then reshowing the SurfaceView makes Android destroy and recreate its surface
	 * after the camera lets it go.
	 */
	private void resetSurface() {
		getSurfaceViewLocalVideo().setVisibility(View.INVISIBLE);
		getSurfaceViewLocalVideo().setVisibility(View.VISIBLE);
	}

	private SurfaceView getSurfaceViewLocalVideo() {
		return mPhone.getLocalVideoView();
	}

	public void onActivityStart() {
		switchCamera(cameraId);
	}

	public void onActivityPause() {

	}

	/**
	 * Does nothing if a camera is already open. If opening, attaching the display or setting
	 * parameters fails, it releases the camera, leaves camera null and leaves running unchanged.
	 */
	private void openCamera() {
		if (camera != null)
			return;
		Camera.CameraInfo info = new Camera.CameraInfo();
		try {
			Camera.getCameraInfo(cameraId, info);
			camera = Camera.open(cameraId);
		} catch (Exception e) {
			return;
		}
		try {
			SurfaceView localVideoView = getSurfaceViewLocalVideo();
			camera.setPreviewDisplay(localVideoView.getHolder());
			setCameraDisplayOrientation();
		} catch (Exception e) {
			camera.release();
			camera = null;
			return;
		}
		Camera.Parameters cp = camera.getParameters();
		cp.setPreviewSize(cameraWidth, cameraHeight);
		cp.setPreviewFormat(cameraFmt);
		boolean supported = false;
		List<String> FocusModes = cp.getSupportedFocusModes();
		// Continuous-video focus is requested only if the device lists it; otherwise the default
		// focus mode stays.
		for(String s : FocusModes) {
			if(s.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				supported = true;
				break;
			}
		}
		if(supported)
			cp.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		try {
			camera.setParameters(cp);
		} catch (RuntimeException e) {
			camera.release();
			camera = null;
			return;
		}
		// one YUV 4:2:0 frame
		int size = cameraWidth * cameraHeight * 3 / 2;
		if (mPreBuffer == null)
			mPreBuffer = new byte[size];
		camera.addCallbackBuffer(mPreBuffer);
		camera.setPreviewCallbackWithBuffer(this);
		camera.startPreview();
		running = true;
	}

	private void closeCamera() {
		if (camera == null)
			return;
		// The callback is cleared first so that no frame arrives for a camera that is being
		// released.
		camera.setPreviewCallbackWithBuffer(null);
		camera.stopPreview();
		camera.release();
		camera = null;
		resetSurface();
	}

	/**
	 * Stops the preview but keeps the camera open, so resumeCamera can restart it without opening
	 * it again.
	 */
	private void pauseCamera() {
		if (camera == null)
			return;
		if (running)
			camera.stopPreview();
		resetSurface();
		running = false;
	}

	/**
	 * With no open camera, it falls back to a full open.
	 */
	private void resumeCamera() {
		if (camera == null) {
			openCamera();
		} else {
			if (!running)
				camera.startPreview();
			running = true;
		}
	}

	@Override
	public void onSwitchDevice(int dev) {

	}

	@Override
	public void onStart() {
		mPhone.sendExternalMessage(CAMERA_RESUME, this);
	}

	@Override
	public void onStop() {
		mPhone.sendExternalMessage(CAMERA_PAUSE, this);
	}

	public void destroyit() {
		closeCamera();
		delete();
	}

	@Override
	public void onDestroy() {
		mPhone.sendExternalMessage(CAMERA_DESTROY, this);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The buffer goes back to the camera only while running, because the with-buffer callback
		// has no other buffer to fill.
		if (running) {
			putFrame(data, frameOrientation, deviceOrientation);
			if (mPreBuffer != null)
				camera.addCallbackBuffer(mPreBuffer);
		}
	}

	public int getCameraFacing() {
		synchronized (this) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraId, info);
			return info.facing;
		}
	}

	/**
	 * After a successful open, running is already true, so resumeCamera does nothing. If the open
	 * failed, resumeCamera tries to open the camera once more.
	 */
	public void switchCamera(int cid) {
		synchronized (this) {
			closeCamera();
			cameraId = cid;
			openCamera();
			resumeCamera();
		}
	}
	/**
	 * Converts the display rotation constant to degrees. It returns 0 when there is no context.
	 */
	int getDeviceOrientation() {
		int degrees = 0;
		Context context=mPhone.mContext;
		if(context != null){
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			int rotation = wm.getDefaultDisplay().getRotation();
			
			switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
			}
		}
		return degrees;
	}

	void setCameraDisplayOrientation() {
		Context context=mPhone.mContext;
		if(context!=null && camera!=null){
			try{
				int degrees = getDeviceOrientation();
	
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(cameraId, info);
				int result;
				// Front camera, sensor at 270 and display at 90: (270+90)%360 = 0, mirrored
				// (360-0)%360 = 0, and deviceOrientation becomes (360-90)%360 = 270.
				if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					result = (info.orientation + degrees) % 360;
					result = (360 - result) % 360; // compensate the mirror
					frameOrientation=info.orientation;
					deviceOrientation=(360-degrees)%360;
				} else { // back-facing
					// Back camera, sensor at 90 and display at 90: (90-90+360)%360 = 0. The +360
					// keeps the result non-negative.
					result = (info.orientation - degrees + 360) % 360;
					frameOrientation=info.orientation;
					deviceOrientation=degrees;
				}
				camera.setDisplayOrientation(result);
			}
			catch(Exception e){
			}
		}
	}
	
	public void changePreviewOrientation() {
		synchronized(this){
			setCameraDisplayOrientation();
		}
	}
	/**
	 * Codes that are not listed are ignored.
	 */
	public void handleExternalMessage(int what) {
		switch (what) {
		case CAMERA_START:
			mPhone.onLogMessage(5, "CAMERA_START");
			openCamera();
			break;
		case CAMERA_STOP:
			mPhone.onLogMessage(5, "CAMERA_STOP");
			closeCamera();
			break;
		case CAMERA_PAUSE:
			mPhone.onLogMessage(5, "CAMERA_PAUSE");
			pauseCamera();
			break;
		case CAMERA_RESUME:
			mPhone.onLogMessage(5, "CAMERA_RESUME");
			resumeCamera();
			break;
		case CAMERA_DESTROY:
			mPhone.onLogMessage(5, "CAMERA_DESTROY");
			destroyit();
			break;
		}
	}
}
