/*
 * Holds share-info endpoints: a paged template taking userId, currentPage and pageSize, plus fixed
 * paths for listing all and for saving.
 */
package com.eltevex.health.api.constant.business;

public class ShareInfoServiceHTTPConstants {
	/**
	 * For example, userId 5, page 1 and size 10 give searchAllShareInfo/5/1/10.
	 */
	public final static String URL = "searchAllShareInfo/{userId}/{currentPage}/{pageSize}";
	public final static String ALLURL="searchShareInfoAndAll";
	
	public final static String PARAM_CURRENTPAGE="currentPage";
	
	public final static String PARAM_PAGESIZE="pageSize";
	
	public final static String PARAM_USERID="userId";
	
	public final static String SAVEURL="saveShare";
}
