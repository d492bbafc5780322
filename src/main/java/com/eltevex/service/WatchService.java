/*
 * Posts a menu entity or a content entity through the inherited httpClient to the URL that
 * UrlManager.getUrl resolves for actionKey, after registering the given listener on the base
 * service.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.WatchContentEntity;
import com.norsanix.entity.WatchMenuEntity;

/**
 * 守望业务 请求接口
 *
 */
public class WatchService extends BaseService {
	
	public WatchService(Context context) {
		super(context);
	}

	public void saveMenu(String actionKey,WatchMenuEntity wmenu,HttpListener httpLis){
		super.setHttpLinstener(httpLis);
		httpClient.post(UrlManager.getUrl(actionKey), wmenu);
	}
	
	public void saveMenuContent(String actionKey,WatchContentEntity wcontent,HttpListener httpLis){
		super.setHttpLinstener(httpLis);
		httpClient.post(UrlManager.getUrl(actionKey), wcontent);
	}
	
}
