package com.norsanix.entity;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class NorsanixShareEntity extends BaseEntity implements Serializable {

    /**
     * Changing this value breaks reading back objects serialized under the old one.
     */
    private static final long serialVersionUID = 1L;

    private List<ShareInfoEntity> shareList;
    /**
     * allList holds the same element type as shareList, and nothing here ties one to the other.
     */
    private List<ShareInfoEntity> allList;
    private String schUserId;

    /**
     * 获取 schUserId
     * 
     * @return schUserId schUserId
     */
    public String getSchUserId() {
        return schUserId;
    }

    /**
     * 设置 schUserId
     * 
     * @param schUserId
     *            schUserId
     */
    public void setSchUserId(String schUserId) {
        this.schUserId = schUserId;
    }

    /**
     * 获取 shareList
     * 
     * @return shareList shareList
     */
    public List<ShareInfoEntity> getShareList() {
        return shareList;
    }

    /**
     * 设置 shareList
     * 
     * @param shareList
     *            shareList
     */
    public void setShareList(List<ShareInfoEntity> shareList) {
        // The list is stored as passed, not copied, so later changes by the caller show through
        // getShareList.
        this.shareList = shareList;
    }

    /**
     * 获取 allList
     * 
     * @return allList allList
     */
    public List<ShareInfoEntity> getAllList() {
        return allList;
    }

    /**
     * 设置 allList
     * 
     * @param allList
     *            allList
     */
    public void setAllList(List<ShareInfoEntity> allList) {
        this.allList = allList;
    }

}
