/*
 * Sends requests through the inherited httpClient, resolving each actionKey with
 * UrlManager.getUrl. Every method first registers the given listener on the base service and then
 * issues the request. The four methods that take RequestParams use get, while searchVideoRead and
 * modifyCount post an entity.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.newp.SearchVideoEntity;
import com.norsanix.entity.newp.VideoReadEntity;

import qmw.lib.http.RequestParams;

public class VideoService extends BaseService {

	public VideoService(Context context) {
		super(context);
	}

	/**
	 * actionKey must be a urlMap key such as UrlManager.DICTURL. An unregistered key makes
	 * getUrl's lookup return null before the request is made.
	 */
	public void searchDictCode(String actionKey, RequestParams rp, HttpListener httpLis){
		super.setHttpLinstener(httpLis);
		httpClient.get(UrlManager.getUrl(actionKey),rp);
	}
	
	public void searchVideo(String actionKey, RequestParams rp, HttpListener httpLis){
		super.setHttpLinstener(httpLis);
		httpClient.get(UrlManager.getUrl(actionKey),rp);
	}
	
	public void searchNewsPaper(String actionKey, RequestParams rp, HttpListener httpListener){
		super.setHttpLinstener(httpListener);
		httpClient.get(UrlManager.getUrl(actionKey),rp);
	}
	
	public void searchNewsPaperDetail(String actionKey, RequestParams rp, HttpListener httpListener){
		super.setHttpLinstener(httpListener);
		httpClient.get(UrlManager.getUrl(actionKey),rp);
	}
	
	public void searchVideoRead(String actionKey, SearchVideoEntity svreq, HttpListener httpLis){
		super.setHttpLinstener(httpLis);
		httpClient.post(UrlManager.getUrl(actionKey),svreq);
	}
	
	public void modifyCount(String actionKey, VideoReadEntity vre, HttpListener httpLis){
		super.setHttpLinstener(httpLis);
		httpClient.post(UrlManager.getUrl(actionKey),vre);
	}
	
	
	
}
