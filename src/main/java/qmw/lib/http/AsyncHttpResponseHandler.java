package qmw.lib.http;

/**
 * The response handler of android-async-http: onSuccess and onFailure are called on the thread
 * that created it.
 */
public abstract class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}
