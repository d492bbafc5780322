package com.zennetra.stb;

import android.content.Context;
import android.content.Intent;

 /**
 * This class contain a interface to inform XMPP server to do some specified
 * scene
 */
public class XmppInfoUtils {
	private static final boolean DEBUG = false;
	private static final String xmpputils_action = "com.zennetra.stb.xmppinfoutils";
	/**
	 * inform XMPP to change current dvb play information
	 * 
	 * @param context
	 *            the interface to get android application parameter
	 * @param networkid
	 *            the network id of dvb channel to play
	 * @param tsid
	 *            the ts id of dvb channel to play
	 * @param svid
	 *            the service id of dvb channel to play
	 */
	public static void informOfDvbPlay(Context context, int networkid, int tsid,
			int svid) {
		// A null context is ignored silently, and nothing is broadcast.
		if (context != null) {
			String networkIdString = Integer.toHexString(networkid);
			String tsString = Integer.toHexString(tsid);
			String svidString = Integer.toHexString(svid);
			Intent intent = new Intent();
			intent.setAction(xmpputils_action);
			String okString = "live:localhost://localplayer.htm?dvb://"
					+ networkIdString + "." + tsString + "." + svidString
					+ ";";
			intent.putExtra("param", okString);
			context.sendBroadcast(intent);
		}
	}
	/**
	 * inform XMPP that change to play the special url
	 * @param context  the interface to get android application parameter
	 * @param goUrl  url that will be opened
	 */
	public static void informOfBrowserUrl(Context context, String goUrl) {
		if (context != null) {
			Intent intent = new Intent();
			String okString = "broswer:";
			intent.setAction(xmpputils_action);
			// goUrl is appended as is; a null goUrl becomes the text "null".
			intent.putExtra("param", okString + goUrl);
			context.sendBroadcast(intent);
		}
	}
	/**
	 * inform XMPP to change the current played content
	 * @param context  the interface to get android application parameter
	 * @param contentId  the content will be played
	 * @param name the content name 
	 */
	public static void informOfVodPlay(Context context, String contentId, String name) {
		if (context != null) {
			Intent intent = new Intent();
			String okString = "vod:";
			intent.setAction(xmpputils_action);
			// There is no separator between the parts: contentId "123" and name "News" give
			// "vod:123News", and null parts read "null".
			intent.putExtra("param", okString + contentId + name);
			context.sendBroadcast(intent);
		}
	}
}
