/*
 * Holds one nested class with the to-do reminder template, whose {supplierId} segment is named by
 * SUPPLIERID.
 */
package com.eltevex.health.api.constant.business;

public class ToDoRemindServiceHTTPContants {
	

	
	/**
	 *根据用户账号查询所有关联老人，然后去查找当前老人所有未完成的订单，
	 *
	 */
	public static final class ToDoRemindService {
		public final static String SUPPLIERID = "supplierId";
		public final static String TODOREMIND="toDoRemind/{supplierId}";
	}
}
