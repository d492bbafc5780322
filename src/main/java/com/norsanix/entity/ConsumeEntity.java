/*
 * Container for a recharge and consumption listing: four total fields sit next to a list of
 * BalancelogListBean rows, each a String-only balance-log record. Neither class here implements
 * Serializable, so Java object serialization throws NotSerializableException for them. All
 * accessors are plain, and the list getter returns the stored reference, so changes made through
 * it show up in this object. BalancelogListBean is a static nested class, so rows can be built
 * without an enclosing ConsumeEntity.
 */
package com.norsanix.entity;

import java.util.List;

/**
 * 充值消费记录
 */
public class ConsumeEntity {

    /**
     * Totals for the whole list; nothing here computes them from the rows, so they hold whatever
     * was set and may be null.
     */
    private String sumDepositMoney;
    private String sumRechargeMoney;
    private String sumPayMoney;
    private String sumMoney;
    /**
     * Null until set; an empty list and a null list are different states, and callers must handle
     * both.
     */
    private List<BalancelogListBean> balancelogList;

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

    /**
     * Returns the held list itself, not a copy; adding or removing rows through it changes this
     * object.
     */
    public List<BalancelogListBean> getBalancelogList() {
        return balancelogList;
    }

    public void setBalancelogList(List<BalancelogListBean> balancelogList) {
        this.balancelogList = balancelogList;
    }

    /**
     * One row of the listing. It declares the same fields as BalancelogEntity but is a separate
     * type, and no conversion between the two is defined here.
     */
    public static class BalancelogListBean {

        /**
         * Per-row sum fields, independent of the outer ConsumeEntity totals and of this row's
         * money; nothing keeps them in step.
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
         * Order id kept only as text; nothing resolves or checks it.
         */
        private String ref_orderid;

        // 消费类型 （0：充值，1：扣款，2：退款，3：发布机柜，251：取消订单，527：机柜租赁收费，528：机柜超时收费，529：超时租赁收费，530，：归还机柜租赁收费，531：归还机柜超时补超时费）
        private String cost_type;

        // 机次卡号
        private String junci_card_no;
        /**
         * userName, name and utilityUserName are separate fields with no linkage between them.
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
        private String utilityUserName;
        private String utilityUserCode;
        // 状态
        private String status;
        /**
         * Audit fields stored as text, with no date format enforced.
         */
        private String insert_user;
        // 创建日期
        private String insert_time;
        private String update_user;
        private String update_time;
        /**
         * s_spare and s_sparetwo carry no meaning fixed in this class.
         */
        private String s_spare;
        private String s_sparetwo;

        // 账户标识:1 次卡 2 押金
        private String s_sparethree;
        /**
         * The accessors follow an order different from the field declarations; each getter and
         * setter pair still maps to the field of the same name.
         */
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

        public String getJunci_card_no() {
            return junci_card_no;
        }

        public void setJunci_card_no(String junci_card_no) {
            this.junci_card_no = junci_card_no;
        }

        /**
         * The code is text, so compare it as a string, for example "531", not as a number;
         * unrecognized values pass through unchanged.
         */
        public String getCost_type() {
            return cost_type;
        }

        public void setCost_type(String cost_type) {
            this.cost_type = cost_type;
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

        /**
         * Text amount; callers must parse it and handle null before doing arithmetic.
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
         * No check limits this to the values listed in its declaration note; any string, including
         * null, is accepted.
         */
        public String getS_sparethree() {
            return s_sparethree;
        }

        public void setS_sparethree(String s_sparethree) {
            this.s_sparethree = s_sparethree;
        }

        public String getRef_orderid() {
            return ref_orderid;
        }

        public void setRef_orderid(String ref_orderid) {
            this.ref_orderid = ref_orderid;
        }

        public String getImple_organization() {
            return imple_organization;
        }

        public void setImple_organization(String imple_organization) {
            this.imple_organization = imple_organization;
        }

        public String getImple_pub_organization() {
            return imple_pub_organization;
        }

        public void setImple_pub_organization(String imple_pub_organization) {
            this.imple_pub_organization = imple_pub_organization;
        }

        public String getOrder_title() {
            return order_title;
        }

        public void setOrder_title(String order_title) {
            this.order_title = order_title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getSumDepositMoney() {
            return sumDepositMoney;
        }

        public void setSumDepositMoney(String sumDepositMoney) {
            this.sumDepositMoney = sumDepositMoney;
        }

    }
}
