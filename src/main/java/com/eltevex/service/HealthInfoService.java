/*
 * Sends health-information queries as GET requests to the URL for a given action key, with the
 * caller's parameters.
 */
package com.eltevex.service;

import android.content.Context;

import qmw.lib.http.RequestParams;

public class HealthInfoService extends BaseService {

    public HealthInfoService(Context context) {
        super(context);
    }
    
    public void searchHealthInfo(String actionKey, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        // The same method serves every health-info action; only actionKey changes the endpoint.
        this.httpClient.get(UrlManager.getUrl(actionKey), requestParams);
    }

}
