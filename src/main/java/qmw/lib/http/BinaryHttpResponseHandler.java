package qmw.lib.http;

/**
 * The binary response handler of android-async-http.
 */
public abstract class BinaryHttpResponseHandler extends com.loopj.android.http.BinaryHttpResponseHandler {
}
