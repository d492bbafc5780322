/*
 * Adds no fields; its queries use the paging and delete-status fields of NewBaseEntity as they
 * are.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Query for video reads.
 */
public class SearchVideoEntity extends NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
