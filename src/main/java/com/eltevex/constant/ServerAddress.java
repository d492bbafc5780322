package com.eltevex.constant;

/**
 * The one setting for the servers the app calls. When the system property
 * {@value #PROPERTY} is set (for example "http://127.0.0.1:8080"), it takes the place of the
 * scheme, host and port of every fixed address in the code; unset, each address stays as written.
 */
public class ServerAddress {
	public static final String PROPERTY = "eltevex.server";

	public static String of(String url) {
		String server = System.getProperty(PROPERTY);
		if (server == null || server.length() == 0 || url == null) {
			return url;
		}
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return server + (path < 0 ? "" : url.substring(path));
	}
}
