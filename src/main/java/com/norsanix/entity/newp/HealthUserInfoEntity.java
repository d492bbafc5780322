/*
 * Holds a user's personal details as String fields, such as the ID card number, name, two
 * addresses, phone, sex, birthday, contact, blood type and several type codes, each with a plain
 * getter and setter. Some facts are stored twice in different fields, and setting one never
 * updates the other. It extends NewBaseEntity, is Serializable, and is the type of the
 * userInfoEntity field in HealthInfoResultEntity.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class HealthUserInfoEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 身份证
     */
    private String id_card_no;
    private String user_name;
    private String address;//户籍地址
    private String homeAddress;//居住地址
    /**
     * A separate field from user_account. They may hold the same number, but no code here copies
     * one into the other.
     */
    private String mobile;

    /**
     * Kept alongside sex, and neither is derived from the other here. A caller that sets only one
     * leaves the other null.
     */
    private String sex_name;
    private String birthday;
    /**
     * Exists beside marital_status, and the two fields are set and read on their own.
     */
    private String marriage;//婚姻状况

    /**
     * The contact name and contrat_tel are separate Strings, and the spellings of both names are
     * used as they stand in the accessors.
     */
    private String first_contract;
    private String contrat_tel;
    /**
     * No comment marks who this is, and it is stored as given.
     */
    private String insert_userName;
    private String user_account;
    private String sex;

    private String household_type;
    private String nation_name;
    /**
     * This and the other type fields hold codes as plain text, and no code here checks them
     * against any list.
     */
    private String level_type;
    private String position_type;
    private String marital_status;
    private String blood_type;//血型
    private String pay_type;

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * A static accessor for the serial version constant. It returns the same fixed value for every
     * instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    public String getInsert_userName() {
        return insert_userName;
    }

    public void setInsert_userName(String insert_userName) {
        this.insert_userName = insert_userName;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex_name() {
        return sex_name;
    }

    public void setSex_name(String sex_name) {
        this.sex_name = sex_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFirst_contract() {
        return first_contract;
    }

    public void setFirst_contract(String first_contract) {
        this.first_contract = first_contract;
    }

    public String getContrat_tel() {
        return contrat_tel;
    }

    public void setContrat_tel(String contrat_tel) {
        this.contrat_tel = contrat_tel;
    }

    public String getHousehold_type() {
        return household_type;
    }

    public void setHousehold_type(String household_type) {
        this.household_type = household_type;
    }

    public String getNation_name() {
        return nation_name;
    }

    public void setNation_name(String nation_name) {
        this.nation_name = nation_name;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public String getLevel_type() {
        return level_type;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
    }

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
