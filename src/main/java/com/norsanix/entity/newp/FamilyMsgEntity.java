/*
 * Holds one message from a family member to a user, carrying both accounts, a content id with its
 * text, and a status, all as Strings. Plain getters and setters expose each field without checks.
 * It extends NewBaseEntity and is Serializable.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class FamilyMsgEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The message's own id, kept apart from msg_content_id below.
     */
    private String family_msg_id;
    /**
     * This field and msg_content have the same names as those in FamilyMsgContentEntity, but
     * nothing here loads or checks one against the other.
     */
    private String msg_content_id;
    private String msg_content;
    /**
     * 家人手机号
     */
    private String send_account;
    /**
     * 患者手机号
     */
    private String recive_account;

    /**
     * 0 删除 1 正常
     */
    private String status;


    public String getFamily_msg_id() {
        return family_msg_id;
    }

    public void setFamily_msg_id(String family_msg_id) {
        this.family_msg_id = family_msg_id;
    }

    public String getMsg_content_id() {
        return msg_content_id;
    }

    public void setMsg_content_id(String msg_content_id) {
        this.msg_content_id = msg_content_id;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getSend_account() {
        return send_account;
    }

    public void setSend_account(String send_account) {
        this.send_account = send_account;
    }

    public String getRecive_account() {
        return recive_account;
    }

    /**
     * The field and method names keep the spelling "recive". Renaming them changes the bean
     * property name that callers use.
     */
    public void setRecive_account(String recive_account) {
        this.recive_account = recive_account;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any String is accepted, so the "0" and "1" convention is up to callers.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
