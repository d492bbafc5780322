/*
 * Talks to love-push endpoints: GET for status changes, searches and reply lookups, POST for share
 * info and new replies. Each method sets the listener and then issues one request through the URL
 * UrlManager gives for the key.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.NorsanixShareEntity;
import com.norsanix.entity.LovePushReplayEntity;
import com.norsanix.entity.ShareInfoEntity;

import qmw.lib.http.RequestParams;

public class LovePushService extends BaseService {
    public LovePushService(Context context) {
        super(context);
    }

    /**
     * The status change is sent as a GET with parameters, not a post.
     */
    public void modifyStatus(String actionKey, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(actionKey), requestParams);
    }

    /**
     * This is a plain parameterized GET; the actionKey selects which search runs.
     */
    public void search(String actionKey, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(actionKey), requestParams);
    }

    /**
     * The share entity is the post body.
     */
    public void saveShareInfo(String actionKey, ShareInfoEntity shareInfoEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), shareInfoEntity);
    }

    /**
     * A query entity is posted rather than sent as a GET, so the search criteria travel in the
     * body.
     */
    public void searchAllShareInfo(String actionKey, NorsanixShareEntity norsanixShareEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), norsanixShareEntity);
    }

    /**
     * Despite the parameter name url, the value is passed through UrlManager.getUrl like every
     * other action key.
     */
    public void searchReply(String url, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(url), requestParams);
    }

    /**
     * The reply entity is posted to the URL looked up from url, which is also an action key.
     */
    public void saveReply(String url, LovePushReplayEntity replyEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(url), replyEntity);
    }
}
