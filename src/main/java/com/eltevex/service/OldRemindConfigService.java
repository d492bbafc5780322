/*
 * Posts remind-search criteria to the URL for an action key and reports the reply.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.newp.SearchOlderRemindEntity;

public class OldRemindConfigService extends BaseService {

    public OldRemindConfigService(Context context) {
        super(context);
    }

    public void searchOlderRemind(String actionKey,SearchOlderRemindEntity searchOlderRemindEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        // The search entity is the whole request body.
        this.httpClient.post(UrlManager.getUrl(actionKey), searchOlderRemindEntity);
    }
}
