/*
 * Wraps an AsyncHttpClient set up with a 30000 timeout and sends GET and POST requests through it.
 * Each instance holds a context and one response handler. Overloads that take no handler of their
 * own use that stored handler, which is a do-nothing handler when the one-argument constructor is
 * used. Path placeholders such as "{id}" are filled from RequestParams by urlParams before the GET
 * call that takes params.
 */
package qmw.lib.http;

import android.content.Context;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;

public class HttpClient{

	private AsyncHttpResponseHandler handler;
	private Context mcontext;

	public static final String TAG = "HttpClient";

	private AsyncHttpClient asyncHttpClient = null;

	/**
	 * 回调函数，默认空实现
	 */
	AsyncHttpResponseHandler mhandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {

		}
	};

	public HttpClient(AsyncHttpResponseHandler _handler, Context mcontext) {
		handler = _handler;
		this.mcontext = mcontext;
		init();
	}

	public HttpClient(Context context) {
		this.mcontext = context;
		this.handler = mhandler;
		init();
	}

	/**
	 * Both constructors call this; calling it again replaces the client with a fresh one.
	 */
	public void init() {
		asyncHttpClient = new AsyncHttpClient();
		asyncHttpClient.setTimeout(30000);
	}

	public static HttpClient getHttpClient(AsyncHttpResponseHandler _handler,
			Context context) {
		return new HttpClient(_handler, context);
	}

	public static HttpClient getHttpClient(Context context) {
		return new HttpClient(context);
	}

	public void get(String urlString) {
		asyncHttpClient.get(mcontext, urlString, handler);
	}

	/**
	 * Placeholders are filled first, and the same params are still handed to the client along with
	 * the stored handler.
	 */
	public void get(String methodName, RequestParams params) {
		String url = urlParams(methodName, params);
		asyncHttpClient.get(mcontext, url, params, handler);
	}

	/**
	 * Uses the caller's handler and passes no context, unlike the overloads that use the stored
	 * handler.
	 */
	public void get(String methodName, JsonHttpResponseHandler res) {
		asyncHttpClient.get(methodName, res);
	}

	public void get(String methodName, RequestParams params,
			JsonHttpResponseHandler res) {
		asyncHttpClient.get(methodName, params, res);
	}
	public void get(String methodName, BinaryHttpResponseHandler res) {
		asyncHttpClient.get(methodName, res);
	}
	public void post(String urlString){
		asyncHttpClient.post(mcontext, urlString, null, handler);
	}
	/**
	 * HTTPUtil turns the object into a StringEntity, which is posted as a JSON body with the
	 * stored handler.
	 */
	public void post(String methodName,Object  obj) {
		StringEntity s = HTTPUtil.getStringEntity(obj);
		asyncHttpClient.post(mcontext, methodName, s, "application/json; charset=UTF-8",handler);
	}
	
	/**
	 * Sends the same request as post(String, Object).
	 */
	public void postBBS(String methodName,Object  obj) {
		StringEntity s = HTTPUtil.getStringEntity(obj);
		asyncHttpClient.post(mcontext, methodName, s, "application/json; charset=UTF-8",handler);
	}
	public void post(String methodName, RequestParams params,
			JsonHttpResponseHandler res) {
		asyncHttpClient.post(mcontext, methodName, params, res);
	}	
	/**
	 * 将带参数的URL处理
	 */
	public static String urlParams(String urlString, RequestParams params) {
		 
		  // Null params return the URL unchanged. Each key replaces its "{key}" text, so
		  // "/user/{id}" with id=7 gives "/user/7". Keys with no placeholder change nothing.
		  if(params!=null){
				// The keys are copied to an array once, and the loop count reads the size of the
				// same map.
				Object[] key = params.urlParams.keySet().toArray();
				for(int i =0; i < params.urlParams.size(); i++) {
					urlString = urlString.replace("{"+key[i].toString()+"}", params.urlParams.get(key[i])) ;
				}
			
 			} 

		return urlString;
	}
}
