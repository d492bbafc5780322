/*
 * Contract for the score-config calls; ScoreConfigService implements all four with GET requests to
 * fixed paths.
 */
package com.eltevex.service;

import qmw.lib.http.RequestParams;

public interface IScoreConfigService {
    void searchScoreConfig(RequestParams requestParams, HttpListener httpListener);
    void saveScore(RequestParams requestParams, HttpListener httpListener);
    void searchUserScore(RequestParams requestParams, HttpListener httpListener);
    void searchUserScoreConsume(RequestParams requestParams, HttpListener httpListener);
}
