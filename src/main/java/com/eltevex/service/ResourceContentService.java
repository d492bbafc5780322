/*
 * Posts resource searches, read history and assts changes to URLs looked up by action key. Methods
 * that take the same entity type differ only in name; the actionKey decides which endpoint
 * receives the body.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.newp.ResourceGoodEntity;
import com.norsanix.entity.newp.ResourceReadEntity;
import com.norsanix.entity.newp.SearchResourceEntity;

public class ResourceContentService extends BaseService {

    public ResourceContentService(Context context) {
        super(context);
    }

    /**
     * The search entity is posted as the body to the endpoint for actionKey.
     */
    public void searchResourceByType(String actionKey, SearchResourceEntity searchResourceEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), searchResourceEntity);
    }


    /**
     * This matches searchResourceByType exactly; a caller distinguishes the two only by the key it
     * passes.
     */
    public void searchResourceAndResourceReadByType(String actionKey, SearchResourceEntity searchResourceEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), searchResourceEntity);
    }


    /**
     * The read entity is posted as the history record.
     */
    public void saveHoistory(String actionKey, ResourceReadEntity resourceReadEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), resourceReadEntity);
    }

    /**
     * This has the same body type and transport as saveHoistory; only the key differs.
     */
    public void saveMusicHoistory(String actionKey, ResourceReadEntity resourceReadEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), resourceReadEntity);
    }

    /**
     * The good entity is posted to save an assts entry.
     */
    public void saveResourceAssts(String actionKey, ResourceGoodEntity resourceGoodEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), resourceGoodEntity);
    }


    /**
     * The delete is a POST with the same entity type as the save, sent to the endpoint for the
     * delete key.
     */
    public void delResourceAssts(String actionKey, ResourceGoodEntity resourceGoodEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), resourceGoodEntity);
    }
}
