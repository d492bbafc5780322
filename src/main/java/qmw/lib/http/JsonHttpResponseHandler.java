package qmw.lib.http;

/**
 * The JSON response handler of android-async-http.
 */
public class JsonHttpResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
}
