/*
 * Posts a number to a fixed blood-info path and reports the reply to the listener.
 */
package com.eltevex.service;

import com.eltevex.constant.ServerAddress;
import android.content.Context;

public class HealthService extends BaseService {

    public HealthService(Context context) {
        super(context);
    }

    public void searchData(int number, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/hardware/getBloodInfo");
        // The int is boxed to an Integer so that it can be handed to post as the request body.
        this.httpClient.post(url, Integer.valueOf(number));
    }

}
