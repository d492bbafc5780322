/*
 * Implements the score-config contract with GET requests to fixed server paths. Each path is
 * passed through ServerAddress.of, and requestParams travels alongside the URL.
 */
package com.eltevex.service;

import com.eltevex.constant.ServerAddress;
import android.content.Context;

import qmw.lib.http.RequestParams;

public class ScoreConfigService extends BaseService implements IScoreConfigService {

    public ScoreConfigService(Context context) {
        super(context);
    }

    /**
     * This path has no placeholders, so requestParams can only add parameters.
     */
    @Override
    public void searchScoreConfig(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchScoreConfig");
        this.httpClient.get(url, requestParams);
    }

    /**
     * The template holds {userAccount} and {functionCode}; this method leaves both unfilled and
     * passes them with requestParams.
     */
    @Override
    public void saveScore(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/saveUserScoreByCode/{userAccount}/{functionCode}");
        this.httpClient.get(url, requestParams);
    }

    /**
     * The template has one {member_info_id} placeholder.
     */
    @Override
    public void searchUserScore(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchUserScore/{member_info_id}");
        this.httpClient.get(url, requestParams);
    }

    /**
     * The template holds {score_key} followed by {member_info_id}, in that order.
     */
    @Override
    public void searchUserScoreConsume(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchUserScoreConsume/{score_key}/{member_info_id}");
        this.httpClient.get(url, requestParams);
    }

}
