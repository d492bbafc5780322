/*
 * Serializable data holder for one balance-log row, plus four aggregate sum fields that a listing
 * can carry in the same object. All values are Strings with plain accessors, so cost_type codes,
 * amounts and times are neither parsed nor checked here. s_sparethree is declared at the end of
 * the class, after its accessors; Java allows this, so its getter and setter behave like the
 * others. ConsumeEntity.BalancelogListBean declares the same fields with the same names and types.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * 余额明细
 */
public class BalancelogEntity implements Serializable {
    /**
     * Serialization version; changing it breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The four sum fields hold totals rather than per-row values; they are plain text and are not
     * computed from money here, so they stay null unless set.
     */
    private String sumDepositMoney;
    private String sumRechargeMoney;
    private String sumPayMoney;
    private String sumMoney;
    /** 用户名 */
    private String name;

    // 交易名称
    private String order_title;

    // 实施的企业名称
    private String imple_pub_organization;

    // 实施的企业机构代码
    private String imple_organization;

    /**
     * Holds another order id only as text; no link to an order object is kept or checked.
     */
    private String ref_orderid;

    // 消费类型 （0：充值，1：扣款，2：退款，3：发布机柜，251：取消订单，527：机柜租赁收费，528：机柜超时收费，529：超时租赁收费，530，：归还机柜租赁收费，531：归还机柜超时补超时费）
    private String cost_type;

    // 机次卡号
    private String junci_card_no;
    /**
     * userName and name are separate fields; setting one leaves the other unchanged.
     */
    private String userName;
    private String junciCode;
    // 余额明细ID
    private String balancelog_id;
    // 账户,客户
    private String account;
    // 金额
    private String money;
    // 使用者
    private String reverseuse;
    // 使用时间
    private String utilitytime;
    // 使用机柜
    private String utilityUser;
    /**
     * Companion name and code for utilityUser; the three are set independently, so nothing keeps
     * them consistent.
     */
    private String utilityUserName;
    private String utilityUserCode;
    // 状态
    private String status;
    /**
     * Audit fields; the times are Strings whose format is decided by whoever fills them.
     */
    private String insert_user;
    // 创建日期
    private String insert_time;
    private String update_user;
    private String update_time;
    /**
     * s_spare and s_sparetwo carry no meaning fixed by this class; any string is accepted.
     */
    private String s_spare;
    private String s_sparetwo;

    public String getSumDepositMoney() {
        return sumDepositMoney;
    }

    public void setSumDepositMoney(String sumDepositMoney) {
        this.sumDepositMoney = sumDepositMoney;
    }

    public String getSumRechargeMoney() {
        return sumRechargeMoney;
    }

    public void setSumRechargeMoney(String sumRechargeMoney) {
        this.sumRechargeMoney = sumRechargeMoney;
    }

    public String getSumPayMoney() {
        return sumPayMoney;
    }

    public void setSumPayMoney(String sumPayMoney) {
        this.sumPayMoney = sumPayMoney;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getImple_pub_organization() {
        return imple_pub_organization;
    }

    public void setImple_pub_organization(String imple_pub_organization) {
        this.imple_pub_organization = imple_pub_organization;
    }

    public String getImple_organization() {
        return imple_organization;
    }

    public void setImple_organization(String imple_organization) {
        this.imple_organization = imple_organization;
    }

    public String getRef_orderid() {
        return ref_orderid;
    }

    public void setRef_orderid(String ref_orderid) {
        this.ref_orderid = ref_orderid;
    }

    /**
     * Returns the code as text, so compare it with string equality, for example
     * "527".equals(getCost_type()), not as a number; unknown codes are returned as stored.
     */
    public String getCost_type() {
        return cost_type;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public String getJunci_card_no() {
        return junci_card_no;
    }

    public void setJunci_card_no(String junci_card_no) {
        this.junci_card_no = junci_card_no;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJunciCode() {
        return junciCode;
    }

    public void setJunciCode(String junciCode) {
        this.junciCode = junciCode;
    }

    public String getUtilityUserName() {
        return utilityUserName;
    }

    public void setUtilityUserName(String utilityUserName) {
        this.utilityUserName = utilityUserName;
    }

    public String getUtilityUserCode() {
        return utilityUserCode;
    }

    public void setUtilityUserCode(String utilityUserCode) {
        this.utilityUserCode = utilityUserCode;
    }

    public String getBalancelog_id() {
        return balancelog_id;
    }

    public void setBalancelog_id(String balancelog_id) {
        this.balancelog_id = balancelog_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Amount as text; summing rows needs parsing and a null check by the caller.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReverseuse() {
        return reverseuse;
    }

    public void setReverseuse(String reverseuse) {
        this.reverseuse = reverseuse;
    }

    public String getUtilitytime() {
        return utilitytime;
    }

    public void setUtilitytime(String utilitytime) {
        this.utilitytime = utilitytime;
    }

    public String getUtilityUser() {
        return utilityUser;
    }

    public void setUtilityUser(String utilityUser) {
        this.utilityUser = utilityUser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Reads s_sparethree, which is declared below the accessors; the position of a field in a
     * class does not affect its methods.
     */
    public String getS_sparethree() {
        return s_sparethree;
    }

    public void setS_sparethree(String s_sparethree) {
        this.s_sparethree = s_sparethree;
    }

    // 账户标识:1 次卡 2 押金
    private String s_sparethree;

}
