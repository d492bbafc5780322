/*
 * Base for every service here. It owns an HTTP client built with one response handler that turns
 * the body into a String and passes it to the listener set most recently. Subclasses must call
 * setHttpLinstener before each request.
 */
package com.eltevex.service;

import android.content.Context;

import org.apache.http.Header;

import qmw.lib.http.HttpClient;

public class BaseService
{
    /**
     * Subclasses reach this client directly to issue their get and post calls.
     */
    HttpClient httpClient;

    Context context;
    HttpListener httpListener;

    /**
     * Field initializers run before this body, so httpHandler already exists when it is handed to
     * getHttpClient.
     */
    public BaseService(Context mContext)
    {
        if (null == httpClient)
        {
            httpClient = HttpClient.getHttpClient(httpHandler, mContext);
        }
    }

    /**
     * The handler reads httpListener when a response arrives, not when the request is sent. If a
     * second call on the same instance sets a new listener before the first reply comes back, the
     * first reply also goes to the new listener.
     */
    private HTTPHandler httpHandler = new HTTPHandler(false)
    {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
        {

            String result = "";
            // A null body becomes an empty array, so the listener gets "" instead of the String
            // constructor failing.
            if (responseBody == null)
            {
                responseBody = new byte[] {};
            }
            result = new String(responseBody);
            // The bytes are decoded with the platform default charset. If no listener has been set
            // yet, this call has nothing to deliver to.
            httpListener.onSuccess(result);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
        {

            String result = "";
            if (responseBody == null)
            {
                responseBody = new byte[] {};
            }
            result = new String(responseBody);
            // The HTTP status code goes through unchanged as the error code, along with any body
            // text.
            httpListener.onFail(statusCode, result);
        }
    };

    /**
     * Every subclass method calls this before its request so that the reply cannot reach an
     * earlier or null listener.
     */
    protected void setHttpLinstener(HttpListener httpListener)
    {
        this.httpListener = httpListener;
    }

}
