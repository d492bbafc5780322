/*
 * Holds one piece of doctor advice for a user, with a link to a disease, a free-text description,
 * an optional attachment and entry details, all as String fields. Getters and setters read and
 * write the fields directly with no checks. HealthInfoResultEntity collects these records in its
 * doctorTellList, and the class extends NewBaseEntity and is Serializable.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class DoctorTellEntity extends NewBaseEntity implements Serializable {
    /**
     * Fixed serial version, so a serialized instance stays compatible across compatible class
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The id and name of the disease are two separate fields. Setting one does not fill or check
     * the other, so they can disagree unless the caller keeps them in step.
     */
    private String disease_id;
    private String disease_name;
    /**
     * Kept as text beside input_time, and no code here relates or parses the two.
     */
    private String schTime;
    /**
     * 自增id
     */
    private String doctor_tell_id;
    /**
     * 用户手机号,唯一两边只能唯一一个
     */
    private String user_account;
    /**
     * 描述(备注)
     */
    private String tell_desc;


    /**
     * 附件路径
     */
    private String attachment_file_url;
    /**
     * 附件文件名
     */
    private String attachment_file_name;
    /**
     * Stored without checks, like every field here.
     */
    private String input_user;
    /**
     * 录入时间
     */
    private String input_time;
    /**
     * 0 删除 1 正常
     */
    private String status;


    public String getDisease_id() {
        return disease_id;
    }

    public void setDisease_id(String disease_id) {
        this.disease_id = disease_id;
    }

    public String getDisease_name() {
        return disease_name;
    }

    public void setDisease_name(String disease_name) {
        this.disease_name = disease_name;
    }

    public String getSchTime() {
        return schTime;
    }

    public void setSchTime(String schTime) {
        this.schTime = schTime;
    }

    public String getDoctor_tell_id() {
        return doctor_tell_id;
    }

    public void setDoctor_tell_id(String doctor_tell_id) {
        this.doctor_tell_id = doctor_tell_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getTell_desc() {
        return tell_desc;
    }

    public void setTell_desc(String tell_desc) {
        this.tell_desc = tell_desc;
    }

    public String getAttachment_file_url() {
        return attachment_file_url;
    }

    public void setAttachment_file_url(String attachment_file_url) {
        this.attachment_file_url = attachment_file_url;
    }

    public String getAttachment_file_name() {
        return attachment_file_name;
    }

    public void setAttachment_file_name(String attachment_file_name) {
        this.attachment_file_name = attachment_file_name;
    }

    public String getInput_user() {
        return input_user;
    }

    public void setInput_user(String input_user) {
        this.input_user = input_user;
    }

    public String getInput_time() {
        return input_time;
    }

    public void setInput_time(String input_time) {
        this.input_time = input_time;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any String is accepted, so values other than "0" or "1" pass through unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
    }


}
