package qmw.lib.http;

/**
 * The client of android-async-http.
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
}
