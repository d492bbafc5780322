/*
 * Sends a paged activity search as a GET to a fixed server path. The caller's listener receives
 * the answer through the handler inherited from BaseService.
 */
package com.eltevex.service;

import com.eltevex.constant.ServerAddress;
import android.content.Context;

import qmw.lib.http.RequestParams;

public class ActivityService extends BaseService {

    public ActivityService(Context context)
    {
        super(context);
    }

    public void searchActivity(RequestParams requestParams, HttpListener httpListener)
    {
        super.setHttpLinstener(httpListener);
        // This method does no substitution; the template with {idcardno}, {date}, {currentPage}
        // and {pageSize} goes to ServerAddress.of and then to get together with requestParams.
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchLovePush/{idcardno}/{date}/{currentPage}/{pageSize}");
        this.httpClient.get(url,requestParams);
    }
}
