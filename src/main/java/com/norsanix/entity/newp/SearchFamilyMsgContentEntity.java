package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Query for family message contents.
 */
public class SearchFamilyMsgContentEntity extends NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
