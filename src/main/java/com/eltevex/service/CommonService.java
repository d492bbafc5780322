/*
 * Generic service that sends any action key with either RequestParams or an arbitrary object body,
 * by POST or GET.
 */
package com.eltevex.service;

import android.content.Context;

import qmw.lib.http.RequestParams;

public class CommonService extends BaseService{

    public CommonService(Context mContext)
    {
        super(mContext);
    }



    /**
     * Java picks an overload by static type. A RequestParams argument, or a literal null, comes
     * here; the same object typed as Object goes to the Object overload below.
     */
    public void search(String action, RequestParams requestParams, HttpListener httpListener)
    {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(action), requestParams);
    }



    /**
     * This is the GET twin of the RequestParams search, with the same URL lookup.
     */
    public void searchByGet(String action, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(action), requestParams);
    }

    /**
     * The object is passed to post as the body, however the client serializes it.
     */
    public void search(String action, Object object, HttpListener httpListener)
    {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(action), object);
    }
}
