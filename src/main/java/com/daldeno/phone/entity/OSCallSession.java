/*
 * Serializable record of one call: its session id, number, display name, start and duration, video
 * flag and extra data. It also holds its direction and state, which take the DIRECTION_ and STATE_
 * constants below.
 */
package com.daldeno.phone.entity;

import java.io.Serializable;

public class OSCallSession implements Serializable {

    public static final int STATE_NULL=0;
    public static final int STATE_CALLING=1;
    public static final int STATE_INCOMING=2;
    public static final int STATE_EARLY=3;
    public static final int STATE_CONNECTING=4;
    public static final int STATE_CONFIRMED=5;
    public static final int STATE_DISCONNECTED=6;

	public static final int DIRECTION_INCOMING=1;
	public static final int DIRECTION_OUTGOING=2;
	/**
	 * Marks an incoming call that was not answered.
	 */
	public static final int DIRECTION_MISSED=3;//missed incoming call

	private static final long serialVersionUID = 1L;
	public int callDirection = DIRECTION_INCOMING;
	public String sessionId="";
	public String phoneNumber = "";
	public String displayName = "";
	public long startDate;
	public long duration;
	public int callState = STATE_NULL;
	public int lineStatusCode;
	public boolean hasVideo;
	public String privateData;
}
