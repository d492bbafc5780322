/*
 * Sends a parameterless GET to the URL that UrlManager gives for an action key and reports the
 * result to the listener.
 */
package com.eltevex.service;

import android.content.Context;

public class AdverService extends BaseService
{
    public AdverService(Context context)
    {
        super(context);
    }

    public void search( String actionKey  ,  HttpListener httpListener)
    {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(actionKey));
    }
}
