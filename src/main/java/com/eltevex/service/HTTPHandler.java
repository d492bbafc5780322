package com.eltevex.service;

import qmw.lib.http.AsyncHttpResponseHandler;

/**
 * The services' response handler. With useSynchronousMode false the callbacks run on the
 * looper of the thread that created it; with true, on the thread that made the request.
 */
public abstract class HTTPHandler extends AsyncHttpResponseHandler {

    public HTTPHandler(boolean useSynchronousMode) {
        setUseSynchronousMode(useSynchronousMode);
    }
}
