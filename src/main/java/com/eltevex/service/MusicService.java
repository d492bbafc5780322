/*
 * Requests the scence music list from the URL for a given action key.
 */
package com.eltevex.service;

import android.content.Context;

public class MusicService extends BaseService {

    public MusicService(Context context) {
        super(context);
    }

    public void searchScenceMusic(String actionKey, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        // The post goes out with a null body; the action URL alone defines the request.
        this.httpClient.post(UrlManager.getUrl(actionKey), null);
    }
}
