/*
 * Holds one daily task or item pushed to a user, with its type, title, content, referenced ids,
 * status flags, completion count, score and push time. Every field is a String with a plain getter
 * and setter, so counts and scores are text and any arithmetic needs parsing by the caller. It
 * extends NewBaseEntity and is Serializable.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class LiveDayEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private String live_day_id;
    /**
     * Kept apart from task_type below, and no code here links or checks the two.
     */
    private String live_type;
    private String title;
    private String content;
    /**
     * 多个逗号分隔 type是体检传检查表 1 2 3....
     */
    private String reference_id;
    /**
     * 0 删除 1 正常
     */
    private String status;
    /**
     * 是否处理
     0 未完成（默认）
     1 完成
     */
    private String finish_status;

    /**
     * Paired with deviceId, and neither is checked against the other.
     */
    private String user_account;
    /**
     * 推送时间
     */
    private String push_time;

    /**
     * 任务完成次数
     */
    private String finish_count;

    /**
     * Stored as given. Together with user_account it lets a record name both a user and a device.
     */
    private String deviceId;

    /**
     * 弹窗标志（ 0 不弹 1 弹窗已提示）
     */
    private String pop_flag;

    /**
     * 评分
     */
    private String score;

    /**
     * A second type code next to live_type. Both are free text here.
     */
    private String task_type;

    /**
     *  用户任务总评分
     */
    private String userTaskScore;

    /**
     * Unlike score, this value is stored directly and is not worked out from the item's own score
     * or count here. A caller that wants a total must fill it.
     */
    public String getUserTaskScore() {
        return userTaskScore;
    }

    public void setUserTaskScore(String userTaskScore) {
        this.userTaskScore = userTaskScore;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPop_flag() {
        return pop_flag;
    }

    public void setPop_flag(String pop_flag) {
        this.pop_flag = pop_flag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the count as text. Adding one means parsing it to a number and writing back the new
     * String, and a null or non-numeric value fails at that parse.
     */
    public String getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(String finish_count) {
        this.finish_count = finish_count;
    }

    /**
     * A static accessor for the serial version constant, the same for every instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getLive_day_id() {
        return live_day_id;
    }

    public void setLive_day_id(String live_day_id) {
        this.live_day_id = live_day_id;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReference_id() {
        return reference_id;
    }

    /**
     * Stores the whole comma-separated list as a single String. Splitting and handling an empty
     * value, extra spaces or repeats is left to the caller.
     */
    public void setReference_id(String reference_id) {
        this.reference_id = reference_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFinish_status() {
        return finish_status;
    }

    public void setFinish_status(String finish_status) {
        this.finish_status = finish_status;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }
}
