/*
 * Contract for resource-by-type searches, implemented by MusicNurseService.
 */
package com.eltevex.service;

import com.norsanix.entity.newp.SearchResourceEntity;

public interface IMusicNurseService {
    void searchResourceByType(SearchResourceEntity searchResourceEntity,
                                  HttpListener httpListener);

}
