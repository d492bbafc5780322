/*
 * Mutable bean extending BaseEntity and marked Serializable, holding four String fields (log id,
 * detail id, account, completion time) with plain getters and setters and no other logic.
 */
package com.calvavex.entity.task;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;

public class TaskLogEntity extends BaseEntity implements Serializable {
    private String log_id;
    private String detail_id;
    private String account;
    /**
     * Stored as a raw String; the setter applies no format or parsing, so callers decide how the
     * time is represented.
     */
    private String complete_time;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }
}
