/*
 * Posts calendar and day entities to URLs looked up by action key. Each method sets the listener
 * first, then makes one post. Methods that take the same entity type differ only in the actionKey
 * the caller supplies.
 */
package com.eltevex.service;

import android.content.Context;

import com.norsanix.entity.newp.LiveDayEntity;
import com.norsanix.entity.newp.SearchCalendarEntity;

public class LiveService extends BaseService {

    public LiveService(Context context) {
        super(context);
    }

    /**
     * This has the same body and transport as search below; which endpoint runs depends only on
     * actionKey.
     */
    public void searchPushInfo(String actionKey, SearchCalendarEntity searchCalendarEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), searchCalendarEntity);
    }

    /**
     * This is a general form: any calendar action key posts the search entity.
     */
    public void search(String actionKey, SearchCalendarEntity searchCalendarEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), searchCalendarEntity);
    }

    /**
     * The actionKey parameter, not the method name, picks the URL, so a caller must still pass the
     * matching key.
     */
    public void searchByMonthAndUserId(String actionKey,
                                       SearchCalendarEntity searchCalendarEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), searchCalendarEntity);
    }

    /**
     * Posts the day entity to whatever update action the key names, such as a flag or a status
     * change.
     */
    public void modify(String actionKey, LiveDayEntity liveDayEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), liveDayEntity);
    }

    /**
     * This is identical to modify; it is kept as a separately named entry for the flag update.
     */
    public void modifyFlagById(String actionKey, LiveDayEntity liveDayEntity,
                               HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        this.httpClient.post(UrlManager.getUrl(actionKey), liveDayEntity);
    }
}
