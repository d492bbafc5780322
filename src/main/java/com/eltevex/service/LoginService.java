/*
 * Handles login-related requests. Login and scene calls go as GET with parameters; saving a login
 * posts an entity. Every URL comes from UrlManager by action name.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.LoginInfoEntity;

import qmw.lib.http.RequestParams;

public class LoginService extends BaseService {
    public LoginService(Context context) {
        super(context);
    }

    /**
     * The credentials travel as request parameters on a GET, not in a post body.
     */
    public void login(String action, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(action), requestParams);
    }

    /**
     * The login entity is sent as the post body.
     */
    public void saveLogin(String action, LoginInfoEntity login, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(action), login);
    }

    /**
     * It sends a GET although its name says save; the action key decides what the server does.
     */
    public void saveSceneLogin(String action, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(action), requestParams);
    }

    /**
     * This has the same shape as saveSceneLogin; only the action key passed in tells the two
     * apart.
     */
    public void saveOutSceneLogin(String action, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(action), requestParams);
    }

    /**
     * This is a GET count query with caller-supplied parameters.
     */
    public void searchScencCount(String action, RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.get(UrlManager.getUrl(action), requestParams);
    }
}
