/*
 * Handles restaurant, food order and activity-join requests against fixed server paths. Queries
 * are GETs whose URL templates keep their brace placeholders and travel with requestParams. Order
 * and join saves post an entity body. Every method sets the listener before its single request.
 */
package com.eltevex.service;

import com.eltevex.constant.ServerAddress;
import android.content.Context;

import com.norsanix.entity.ActivitesUserEntity;
import com.norsanix.entity.AddOrderEntity;
import com.norsanix.entity.RestOrderEntity;

import qmw.lib.http.RequestParams;

public class SelfServerService extends BaseService {

    public SelfServerService(Context context) {
        super(context);
    }

    /**
     * The template carries one {cityName} placeholder.
     */
    public void searchAllRes(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchAllRes/{cityName}");
        this.httpClient.get(url, requestParams);
    }

    /**
     * This is the only call here that sends a GET with no parameters.
     */
    public void searchMenu(HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/orderCook_queryOrderCook");
        this.httpClient.get(url);
    }

    /**
     * The five placeholders run {userId}, {org}, {nutype}, {type}, {position}, in that order in
     * the path.
     */
    public void searchFood(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/orderCook_findByEveryDayCook/{userId}/{org}/{nutype}/{type}/{position}");
        this.httpClient.get(url, requestParams);
    }

    /**
     * The template ends with {client_type} after {userId} and {orgId}.
     */
    public void searchFoodOrder(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchFoodOrder/{userId}/{orgId}/{client_type}");
        this.httpClient.get(url, requestParams);
    }

    /**
     * This has the same user and org placeholders as searchFoodOrder but ends in {position}, and
     * it uses a different path.
     */
    public void searchResOrder(RequestParams requestParams, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchResFoodOrder/{userId}/{orgId}/{position}");
        this.httpClient.get(url, requestParams);
    }

    /**
     * The order entity is posted to the insert path.
     */
    public void addOrder(AddOrderEntity addOrderEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/orderCook_insertCookOrder");
        this.httpClient.post(url, addOrderEntity);
    }

    /**
     * This posts the same entity type as addOrder, but to the saveOrder path.
     */
    public void addTODBOrder(AddOrderEntity addOrderEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/saveOrder");
        this.httpClient.post(url, addOrderEntity);
    }

    /**
     * A rest order entity is posted to saveResOrder.
     */
    public void saveNewOrderToDB(RestOrderEntity restOrderEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/saveResOrder");
        this.httpClient.post(url, restOrderEntity);
    }

    /**
     * The join entity is the post body for saveJoin.
     */
    public void saveJoin(ActivitesUserEntity activitesUserEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/saveJoin");
        this.httpClient.post(url, activitesUserEntity);
    }
}
