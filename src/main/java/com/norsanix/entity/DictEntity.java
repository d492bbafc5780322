package com.norsanix.entity;

import com.norsanix.entity.newp.AssessentDictEntity;
import java.io.Serializable;

/**
 * Entry of a server dictionary (code, description, parameter key), as listed by
 * "searchDictByTypeCode". It is the assessment dictionary entry's shape.
 */
public class DictEntity extends AssessentDictEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
