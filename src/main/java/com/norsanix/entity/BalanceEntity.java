/*
 * Serializable data holder for one balance record. Every field is a String with a plain getter and
 * setter, so nothing here converts, validates or fills in defaults. Amounts such as money, deposit
 * and inputMoney stay as text, and any parsing or arithmetic on them is left to the caller.
 * Besides the stored columns, it also carries per-request values such as status, errorCode, json
 * and orderId. Each field stays null until a setter or a deserializer fills it.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * 余额
 */
public class BalanceEntity implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // 机次卡号
    private String junci_card_no;

    private String publish_organization;

    /**
     * Free text; no set of allowed values is enforced, so any string, empty or null is stored as
     * given.
     */
    private String status;

    /**
     * Set separately from status; nothing in this class ties the two together, so a caller that
     * reports one must set the other itself.
     */
    private String errorCode;

    /**
     * Kept as text like money; no numeric format is enforced, so an empty or non-numeric string
     * passes through unchanged.
     */
    private String deposit;
    /**
     * Raw text payload stored as given, with no parsing or validation in this class.
     */
    private String json;
    private String orderId;
    /** 充值金额 */
    private String inputMoney;

    // 余额ID
    private String balance_id;
    // 账户
    private String account;
    // 金额
    private String money;
    // 押金标识
    private String s_spare;

    /**
     * s_sparetwo and s_sparethree have no meaning fixed by this class; any string is accepted.
     */
    private String s_sparetwo;

    private String s_sparethree;

    /**
     * Audit fields; the times are Strings, so their format is set by whoever fills them and is not
     * checked here.
     */
    private String insert_user;
    private String insert_time;
    private String update_user;
    private String update_time;

    public String getPublish_organization() {
        return publish_organization;
    }

    public void setPublish_organization(String publish_organization) {
        this.publish_organization = publish_organization;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJunci_card_no() {
        return junci_card_no;
    }

    public void setJunci_card_no(String junci_card_no) {
        this.junci_card_no = junci_card_no;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(String inputMoney) {
        this.inputMoney = inputMoney;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getBalance_id() {
        return balance_id;
    }

    public void setBalance_id(String balance_id) {
        this.balance_id = balance_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns the stored text as is; a caller that adds or compares balances must parse it and
     * handle null first.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInsert_user() {
        return insert_user;
    }

    public void setInsert_user(String insert_user) {
        this.insert_user = insert_user;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getS_spare() {
        return s_spare;
    }

    public void setS_spare(String s_spare) {
        this.s_spare = s_spare;
    }

    public String getS_sparetwo() {
        return s_sparetwo;
    }

    public void setS_sparetwo(String s_sparetwo) {
        this.s_sparetwo = s_sparetwo;
    }

    public String getS_sparethree() {
        return s_sparethree;
    }

    public void setS_sparethree(String s_sparethree) {
        this.s_sparethree = s_sparethree;
    }
}
