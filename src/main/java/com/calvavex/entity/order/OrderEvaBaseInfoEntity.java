/*
 * Extends BaseEntity with six String values plus order_id, and re-declares six bookkeeping fields
 * (insert and update user and time, del_status, exclusive_key) as its own private fields. The
 * @Override on their getters and setters shows BaseEntity declares the same methods. Because these
 * overrides read and write only the fields declared here, code that holds this object as a
 * BaseEntity reaches these copies.
 */
package com.calvavex.entity.order;

import com.calvavex.entity.comm.BaseEntity;

public class OrderEvaBaseInfoEntity extends BaseEntity {

    private String eva_id;
    private String order_no;
    private String eva_source;
    /**
     * total_score is a String with no numeric parsing or range check, so "4.5" and "abc" are
     * stored alike.
     */
    private String total_score;
    private String total_score_desc;
    private String base_comment;

    private String order_id;


    /************ 基础字段 *************/
    private String insert_user;//数据创建者账号或ID
    /**
     * The setter does not enforce the stated "yyyy-MM-dd HH:mm:ss" format; any string is kept as
     * given.
     */
    private String insert_time;//数据创建时间“yyyy-MM-dd HH:mm:ss”
    private String update_user;//更新者账号或ID
    private String update_time;//数据更新时间
    /**
     * del_status is held as text, not a number, and the setter does not limit it to the two listed
     * values.
     */
    private String del_status;//0：正常；1：已删除
    private String exclusive_key;//排他键

    public String getBase_comment() {
        return base_comment;
    }

    public void setBase_comment(String base_comment) {
        this.base_comment = base_comment;
    }

    public String getEva_id() {
        return eva_id;
    }

    public void setEva_id(String eva_id) {
        this.eva_id = eva_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getEva_source() {
        return eva_source;
    }

    public void setEva_source(String eva_source) {
        this.eva_source = eva_source;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getTotal_score_desc() {
        return total_score_desc;
    }

    public void setTotal_score_desc(String total_score_desc) {
        this.total_score_desc = total_score_desc;
    }

    @Override
    public String getInsert_user() {
        return insert_user;
    }

    @Override
    public void setInsert_user(String insert_user) {
        this.insert_user = insert_user;
    }

    @Override
    public String getInsert_time() {
        return insert_time;
    }

    @Override
    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    @Override
    public String getUpdate_user() {
        return update_user;
    }

    @Override
    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    @Override
    public String getUpdate_time() {
        return update_time;
    }

    @Override
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String getDel_status() {
        return del_status;
    }

    @Override
    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }

    @Override
    public String getExclusive_key() {
        return exclusive_key;
    }

    @Override
    public void setExclusive_key(String exclusive_key) {
        this.exclusive_key = exclusive_key;
    }

    /**
     * order_id is stored apart from order_no, and setting one does not fill the other.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
