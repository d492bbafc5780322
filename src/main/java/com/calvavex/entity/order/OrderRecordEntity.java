package com.calvavex.entity.order;

import java.io.Serializable;

/**
 * One processing record of an O2O order (OrderEntity.recordList).
 */
public class OrderRecordEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
