/*
 * Declared as an interface whose nested class, implicitly public and static, pairs the
 * space-config template with the key PARAM_USERID for its {userId} segment.
 */
package com.eltevex.health.api.constant.business;

public interface SpaceConfigServiceHTTPConstants {
	/**
	 * 根据用户账号查询健康空间背景图片
	 *
	 */
	public final static class SearchSpace{
		public final static String URL = "seacherSpaceConfig/{userId}";
		
		public final static String PARAM_USERID = "userId";
	}

}
