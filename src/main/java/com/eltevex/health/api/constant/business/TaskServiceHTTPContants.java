/*
 * Holds task endpoint templates and keys. PARAM_USERID carries the value userAccount, the segment
 * name shared by SEARCHTASKHANDBYACCOUNT and TASK_HAND_FINISH_CODE.
 */
package com.eltevex.health.api.constant.business;

/**
 * 会员行为表
 *
 */
public class TaskServiceHTTPContants {
	public final static String PARAM_USERID="userAccount";
	public final static String SEARCHTASKHANDBYACCOUNT="searchTaskHandByAccount/{userAccount}";//获得该会员对应管家账号下的管家对应关系
	
	public final static String TASK_ID="taskId";
	
	public final static String TASK_CODE = "taskCode";
	
	/**
	 * The {taskId} segment is named by TASK_ID.
	 */
	public final static String TASK_HAND_FINISH="modifytaskHeadFinishById/{taskId}";//根据服务ID状态改为已执行
	
	/**
	 * The segments are taskCode then userAccount, named by TASK_CODE and PARAM_USERID.
	 */
	public final static String TASK_HAND_FINISH_CODE="modifytaskHeadFinishByCode/{taskCode}/{userAccount}";//根据服务Code状态改为已执行
}
