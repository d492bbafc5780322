/*
 * Wraps one engine call for OSPhone and turns its callbacks into numeric events for
 * onNotifCallEvent: 1 when make-call completes, 3 on early media, 5 on connect and 6 on
 * termination with its status. The two-argument constructor serves outgoing calls, and the
 * three-argument one wraps an existing incoming call id. Remote window changes go to OSPhone's
 * window handling.
 */
package com.daldeno.phone.core;

import android.graphics.Point;

import com.daldeno.QPhoneLib.MediaDirection;
import com.daldeno.QPhoneLib.QCall;
import com.daldeno.QPhoneLib.QUserAccount;

public class OSPhoneCall extends QCall {
	private OSPhone mPhone;
	private Point remoteVideoViewSize;
	
	OSPhoneCall(QUserAccount account, OSPhone phone) {
		super(account);
		mPhone = phone;
	}

	OSPhoneCall(QUserAccount account, int callId ,OSPhone phone) {
        super(account, callId);
		mPhone = phone;
		remoteVideoViewSize = new Point(0, 0);
    }

	public void onMakeCallComplete(int status)
	{	
		mPhone.onNotifCallEvent( this, 1, 0 );
	};

	public void onTerminated(int status, String reason)
	{
		mPhone.onNotifCallEvent( this, 6, status );
	};
    @Override
    public void onClear() {

    }

    public void onEarlyMedia(int status, String reason)
	{
        mPhone.onNotifCallEvent( this, 3, status );
	};

	public void onHoldComplete( int status, String ip )
	{
	};

	public void onTransferState()
	{
	};

	public void onTransferComplete( int statusCode, String ip )
	{
	};

	public void onVideoDirectionChanged(MediaDirection arg2) {

	};

	public void onRemoteVideoWindowChanged()
	{
		mPhone.onCallRemoteVideoWindow();
	};

	public void onRemoteVideoWindowSize(int wid, int width, int height) {
		synchronized(this)
		{
			Point size = new Point(width, height);
			// This block is guarded together with getRemoteVideoViewSize. A repeated size, such as
			// 640x480 twice, is stored once and forwarded only the first time.
			if( !size.equals(remoteVideoViewSize) )
			{
				remoteVideoViewSize = size;
				mPhone.onRemoteVideoWindowSize(wid, width, height);
			}
		}
	};

	public void onQualityChange(int quality) {

    };

    @Override
    public void onConnected(){
		mPhone.onNotifCallEvent( this, 5, 0 );
    };

    public Point getRemoteVideoViewSize()
    {
    	synchronized(this)
    	{
    		return remoteVideoViewSize;
    	}
    }
}
