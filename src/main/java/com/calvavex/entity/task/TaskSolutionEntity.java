/*
 * Mutable Serializable bean extending BaseEntity that pairs an account with a task id and carries
 * over and left counts plus a status, all as String fields with plain getters and setters.
 */
package com.calvavex.entity.task;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;

/**
 * 任务实体类
 */
public class TaskSolutionEntity extends BaseEntity implements Serializable {


    private String account;
    private String task_id;
    /**
     * Counts are kept as Strings, so callers must parse them, and nothing here keeps the over and
     * left values consistent with each other.
     */
    private String task_over_count;
    private String task_left_count;
    private String task_status;


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_over_count() {
        return task_over_count;
    }

    public void setTask_over_count(String task_over_count) {
        this.task_over_count = task_over_count;
    }

    public String getTask_left_count() {
        return task_left_count;
    }

    public void setTask_left_count(String task_left_count) {
        this.task_left_count = task_left_count;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }
}
