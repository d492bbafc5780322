/*
 * Holds one reminder setting for an older user: a type, a frequency type and value, a trigger
 * time, a start and end time, the reminder text, a status and a device id. Each is a String with a
 * plain getter and setter, and nothing here checks formats, ranges or the order of times. It
 * extends NewBaseEntity and is Serializable.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class OlderRemindConfigEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String remind_config_id;
    private String remind_config_type;
    /**
     * This field and frequency_value are separate Strings, and nothing here checks that the value
     * fits the type.
     */
    private String frequency_type;

    /**
     * The field name keeps the spelling "triger", which also sets the names of its getter and
     * setter.
     */
    private String triger_time;
    /**
     * The start and end times are stored as given, and nothing here checks that the start comes
     * first.
     */
    private String start_time;
    private String end_time;
    private String frequency_value;
    private String remind_content;
    private String status;


    /**
     * Lets a reminder name a device as well as a config id. The value is stored without checks.
     */
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRemind_config_id() {
        return remind_config_id;
    }

    public void setRemind_config_id(String remind_config_id) {
        this.remind_config_id = remind_config_id;
    }

    public String getRemind_config_type() {
        return remind_config_type;
    }

    public void setRemind_config_type(String remind_config_type) {
        this.remind_config_type = remind_config_type;
    }

    public String getFrequency_type() {
        return frequency_type;
    }

    public void setFrequency_type(String frequency_type) {
        this.frequency_type = frequency_type;
    }

    public String getTriger_time() {
        return triger_time;
    }

    public void setTriger_time(String triger_time) {
        this.triger_time = triger_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFrequency_value() {
        return frequency_value;
    }

    public void setFrequency_value(String frequency_value) {
        this.frequency_value = frequency_value;
    }

    public String getRemind_content() {
        return remind_content;
    }

    public void setRemind_content(String remind_content) {
        this.remind_content = remind_content;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any String, and no status codes are defined in this class.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
