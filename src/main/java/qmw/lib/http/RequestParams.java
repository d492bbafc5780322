package qmw.lib.http;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The request parameters of android-async-http; urlParams is the parent's map, visible in this
 * package so that HttpClient can fill a URL's {key} placeholders from it.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

	protected final ConcurrentHashMap<String, String> urlParams = super.urlParams;
}
