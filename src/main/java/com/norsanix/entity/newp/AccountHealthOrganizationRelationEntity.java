/*
 * Serializable record linking an account string to a health organization code, with a sync status,
 * on top of the inherited BaseEntity state; its three fields are only stored and returned by their
 * accessors.
 */
package com.norsanix.entity.newp;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;

public class AccountHealthOrganizationRelationEntity extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

    private String  account;
    private String  health_organization_code;
    /**
     * Free text; the class defines no allowed values, so callers decide what each status means.
     */
    private String  sync_status;

	public String getSync_status() {
		return sync_status;
	}

	public void setSync_status(String sync_status) {
		this.sync_status = sync_status;
	}

	public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHealth_organization_code() {
        return health_organization_code;
    }

    public void setHealth_organization_code(String health_organization_code) {
        this.health_organization_code = health_organization_code;
    }



}
