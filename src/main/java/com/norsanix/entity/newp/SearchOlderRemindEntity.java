package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Query for an elder's remind configurations.
 */
public class SearchOlderRemindEntity extends NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
