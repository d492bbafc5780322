/*
 * Holds two string action keys: one for searching message content by type, one for sending a
 * message.
 */
package com.eltevex.health.api.constant.newbusiness;

public class AffectioninteractionServiceHTTPConstants {
	public static final String SEARCHMSGCONTENTBYTYPE = "searchMsgContentByType";
	public static final String SENDMESSAGE = "sendMessage";
}
