/*
 * Posts message entities to URLs looked up by action key. Each method first registers the
 * listener, so the shared BaseService handler knows where to deliver the reply.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.newp.FamilyMsgEntity;
import com.norsanix.entity.newp.SearchFamilyMsgContentEntity;

public class AffectoinIntService extends BaseService {

    public AffectoinIntService(Context context) {
        super(context);
    }

    public void search(String actionKey, SearchFamilyMsgContentEntity searchFamilyMsgContentEntity,
                       HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        // The search entity is the whole post body; no query parameters are added.
        this.httpClient.post(UrlManager.getUrl(actionKey), searchFamilyMsgContentEntity);
    }

    public void sendMessage(String actionKey, FamilyMsgEntity familyMsgEntity,
                            HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        // This is the same call shape as search, but with a message entity as the body; the
        // actionKey alone decides which endpoint receives it.
        this.httpClient.post(UrlManager.getUrl(actionKey), familyMsgEntity);
    }
}
