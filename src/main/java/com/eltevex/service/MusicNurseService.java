/*
 * Implements the music-nurse search by posting a resource query to one fixed server path.
 */
package com.eltevex.service;

import com.eltevex.constant.ServerAddress;
import android.content.Context;

import com.norsanix.entity.newp.SearchResourceEntity;

public class MusicNurseService extends BaseService implements IMusicNurseService {

    public MusicNurseService(Context context) {
        super(context);
    }

    public void searchResourceByType(SearchResourceEntity searchResourceEntity, HttpListener httpListener) {
        super.setHttpLinstener(httpListener);
        // The path ends in searchResourceByTypeAndMusic, the same string held by
        // SEARCHRESOUCEBYTYPEANDMUSIC, but it is written out here rather than looked up.
        String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/searchResourceByTypeAndMusic");
        this.httpClient.post(url, searchResourceEntity);
    }
}
