/*
 * Registers every device camera with the QCamera base at construction, encoding each camera's
 * preview sizes, frame-rate ranges and formats as |-separated strings. When the engine asks for
 * capture, onCreateAction builds an OSPhoneCameraAction on a camera chosen by facing and keeps the
 * newest as mLastAction. Camera switching, preview orientation, screen start and pause, and
 * messages posted through OSPhone all go to that action. OSPhone calls deInit at the end of each
 * call and detoryit on destroy.
 */
package com.daldeno.phone.core;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;

import com.daldeno.QPhoneLib.QCamera;
import com.daldeno.QPhoneLib.QCameraDevice;
import com.daldeno.QPhoneLib.QUserData;

import java.util.List;

public class OSPhoneCamera extends QCamera{

	public static String TAG = "OSPhoneCamera";

	Context mContext;

	OSPhone mPhone;

	private OSPhoneCameraAction mLastAction;

	public enum CameraFacing{
		Front,		//default Front Camera
		Back;		//Back Camera
	}

	CameraFacing defaultCameraFacing;
	int mNumberOfCameras;

	public OSPhoneCamera(OSPhone phone, Context context) {
		mPhone = phone;
		mContext = context;
		defaultCameraFacing = CameraFacing.Front;
		mNumberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < mNumberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			int facing = info.facing;
			int orientation = info.orientation;

			// Each camera is opened only long enough to read its parameters and is then released;
			// open fails if another client holds it.
			Camera camera = Camera.open(i);
			Camera.Parameters param = camera.getParameters();
			camera.release();
			
			QCameraDevice qc = new QCameraDevice();
			qc.setDeviceId(i);
			qc.setFacing(facing);
			qc.setOrientation(orientation);
			qc.setName(facing == Camera.CameraInfo.CAMERA_FACING_FRONT?"Facing Camera":"Back-Facing Camera");
			qc.setDriver("Android");
			qc.setSupportedSize(getCameraSize(param));
			qc.setSupportedFrameRate(getCameraFrameRates(param));
			qc.setSupportedFormat(getCameraFormats(param));
			
			addDevice(qc);
		}
		
	}
	
	/**
	 * Keeps only YUY2, YV12 and NV21, each mapped to an engine format id. The trailing | is cut,
	 * so two kept formats give id|id.
	 */
	private String getCameraFormats(Camera.Parameters param) {
		String result = "";
		List<Integer> list = param.getSupportedPreviewFormats();
		for( Integer e : list )
		{
			int iv = e;
			switch( iv )
			{
	        case ImageFormat.YUY2:
				 iv = QCamera.getMediaFormatId("YUY2");
				 break;
	        case ImageFormat.YV12:
				 iv = QCamera.getMediaFormatId("YV12");
				 break;
	        case ImageFormat.NV21:
				 iv = QCamera.getMediaFormatId("NV21");
				 break;
			default:
				iv = -1;
				break;
			}
			if (iv != -1)
				result += iv + "|";
		}
		result = result.substring(0, result.length() - 1);
        return result;
	}

	/**
	 * Each range adds its min and max, so ranges 15000-15000 and 7000-30000 give
	 * 15000|15000|7000|30000.
	 */
	private String getCameraFrameRates(Camera.Parameters param) {
		String result = "";
		List<int[]> list = param.getSupportedPreviewFpsRange();
		for( int[] e : list )
		{
			result += e[0] + "|";
			result += e[1] + "|";
		}
		result = result.substring(0, result.length() - 1);
        return result;
	}

	/**
	 * A 640x480 or 480x640 entry is returned alone, even if other sizes were gathered before it.
	 * Otherwise every size is listed, so 1280x720 and 320x240 give 1280|720|320|240.
	 */
	private String getCameraSize(Camera.Parameters param) {
		String result = "";
		List<Camera.Size> list = param.getSupportedPreviewSizes();
		for( Camera.Size e : list )
		{
			if( e.width == 640 && e.height == 480 )
				return "640|480";
			if( e.width == 480 && e.height == 640 )
				return "480|640";
			result += e.width + "|";
			result += e.height + "|";
		}
		result = result.substring(0, result.length() - 1);
		return result;
	}

	@Override
	public void onCreateAction(QUserData user, int id, int width, int height,
			int fps, String format) {
		mPhone.onLogMessage(5, "onCreateAction = id" + id + ", width = " + width + " , height = " + height + " , fps = " + fps + " ,fmt = " + format );
		// With at most one camera the engine's id is used. Otherwise the id is ignored, and
		// defaultCameraFacing picks 1 for Front or 0 for Back.
		int camId = -1;
		if(mNumberOfCameras <= 1){
			camId = id;
		}else{
			if (defaultCameraFacing == CameraFacing.Front) {
				camId = 1;
			}else if (defaultCameraFacing == CameraFacing.Back){
				camId = 0;
			}
		}

		mLastAction = new OSPhoneCameraAction(mPhone, user, camId, width, height, fps, format);
	}

	public void handleExternalMessage(int msg, Object obj)
	{
		OSPhoneCameraAction action = (OSPhoneCameraAction)obj;
		if( action == null )
		{
			Log.d(TAG, "OSPhoneCameraAction object is null.");
		}
		else
		{
			action.handleExternalMessage(msg);
		}
	}

	public int getCameraFacing(){
		// Facing 1 is returned while no action exists yet.
		int result = 1;
		if (mLastAction == null) {
			result = 1;
		}else {
			result = mLastAction.getCameraFacing();
		}
		return result;
	}
	
	public void switchCamera(CameraFacing cameraFacing){
		if (mNumberOfCameras > 1) {
			//If mNumberOfCameras <= 1 it's non sense
			int cam2set = -1;
			// This uses the same facing-to-id mapping as onCreateAction, and without an action
			// there is nothing to switch.
			if (cameraFacing == CameraFacing.Front) {
				cam2set = 1;
			}else if (cameraFacing == CameraFacing.Back){
				cam2set = 0;
			}
			if (cam2set >= 0 && mLastAction != null) {
				mLastAction.switchCamera(cam2set);
			}
		}
	}
	
	/**
	 * This value is read only in onCreateAction, so it affects the next action, not the current
	 * one.
	 */
	public void setDefaultCameraFacing(CameraFacing cameraFacing){
		defaultCameraFacing = cameraFacing;
	}

	public void changePreviewOrientation() {
		if (mLastAction != null) {
			mLastAction.changePreviewOrientation();
		}
	}

	public void onActivityStart(){
		if (mLastAction != null) {
			mLastAction.onActivityStart();
		}
	}
	public void onActivityPause(){
		if (mLastAction != null) {
			mLastAction.onActivityPause();
		}
	}
	public void deInit(){
		if (mLastAction != null) {
			mLastAction.destroyit();
			// Dropping the action makes later lifecycle and switch calls no-ops until the next
			// onCreateAction.
			mLastAction = null;
		}
	}
	public void detoryit() {
		deInit();
		delete();
	}
}
