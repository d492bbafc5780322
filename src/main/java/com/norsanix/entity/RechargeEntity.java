/*
 * Holds a balance summary with its log: four totals kept as Strings and a list of log entries,
 * each a BalancelogListBean with its own fields. Both the outer class and the nested bean are
 * mutable holders whose methods only read or replace one field. No total is computed from the
 * entries, so the summary strings and the list are filled separately and can disagree. Neither
 * class implements Serializable.
 */
package com.norsanix.entity;

import java.util.List;

public class RechargeEntity {

    /**
     * The totals are text, so each holds whatever the producer wrote, for example "12.50", and
     * must be parsed before any arithmetic. Each stays null until set.
     */
    private String sumDepositMoney;
    private String sumRechargeMoney;
    private String sumPayMoney;
    private String sumMoney;
    /**
     * Null until setBalancelogList is called. The getter returns the stored list itself, so
     * changes made through it show in this object.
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

    public List<BalancelogListBean> getBalancelogList() {
        return balancelogList;
    }

    public void setBalancelogList(List<BalancelogListBean> balancelogList) {
        this.balancelogList = balancelogList;
    }

    /**
     * Static nested class, so an entry can be created without an outer RechargeEntity instance and
     * keeps no reference to one.
     */
    public static class BalancelogListBean {

        /**
         * Most fields are typed Object, so a getter returns whatever was stored, whether a String,
         * a number or null, and callers must check the type before casting. Only insert_time,
         * junci_card_no, money and name are typed String.
         */
        private Object reverseuse;
        private Object utilitytime;
        private Object utilityUser;
        private Object utilityUserName;
        private Object utilityUserCode;
        private Object status;
        private Object insert_user;
        private String insert_time;
        private Object update_user;
        private Object update_time;
        private Object s_spare;
        private Object s_sparetwo;
        private Object s_sparethree;
        private Object ref_orderid;
        private Object imple_organization;
        private Object imple_pub_organization;
        private Object order_title;
        private Object balancelog_id;
        private Object account;
        private String junci_card_no;
        private Object cost_type;
        private Object userName;
        private Object junciCode;
        /**
         * The entry's amount is kept as text. For example, "20.00" comes back as that same string,
         * so summing several entries needs each one parsed first.
         */
        private String money;
        private String name;
        /**
         * These four totals reuse the summary names of the outer class but are separate Object
         * fields. Setting them on an entry never changes RechargeEntity's String totals, and the
         * reverse is also true.
         */
        private Object sumRechargeMoney;
        private Object sumPayMoney;
        private Object sumMoney;
        private Object sumDepositMoney;

        public Object getBalancelog_id() {
            return balancelog_id;
        }

        public void setBalancelog_id(Object balancelog_id) {
            this.balancelog_id = balancelog_id;
        }

        public Object getAccount() {
            return account;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public Object getReverseuse() {
            return reverseuse;
        }

        public void setReverseuse(Object reverseuse) {
            this.reverseuse = reverseuse;
        }

        public Object getUtilitytime() {
            return utilitytime;
        }

        public void setUtilitytime(Object utilitytime) {
            this.utilitytime = utilitytime;
        }

        public Object getUtilityUser() {
            return utilityUser;
        }

        public void setUtilityUser(Object utilityUser) {
            this.utilityUser = utilityUser;
        }

        public Object getUtilityUserName() {
            return utilityUserName;
        }

        public void setUtilityUserName(Object utilityUserName) {
            this.utilityUserName = utilityUserName;
        }

        public Object getUtilityUserCode() {
            return utilityUserCode;
        }

        public void setUtilityUserCode(Object utilityUserCode) {
            this.utilityUserCode = utilityUserCode;
        }

        /**
         * Returns Object, so comparing with a text value needs a type check or equals called on
         * the known string. An unset status comes back as null.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getInsert_user() {
            return insert_user;
        }

        public void setInsert_user(Object insert_user) {
            this.insert_user = insert_user;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public Object getS_spare() {
            return s_spare;
        }

        public void setS_spare(Object s_spare) {
            this.s_spare = s_spare;
        }

        public Object getS_sparetwo() {
            return s_sparetwo;
        }

        public void setS_sparetwo(Object s_sparetwo) {
            this.s_sparetwo = s_sparetwo;
        }

        public Object getS_sparethree() {
            return s_sparethree;
        }

        public void setS_sparethree(Object s_sparethree) {
            this.s_sparethree = s_sparethree;
        }

        public Object getRef_orderid() {
            return ref_orderid;
        }

        public void setRef_orderid(Object ref_orderid) {
            this.ref_orderid = ref_orderid;
        }

        public Object getImple_organization() {
            return imple_organization;
        }

        public void setImple_organization(Object imple_organization) {
            this.imple_organization = imple_organization;
        }

        public Object getImple_pub_organization() {
            return imple_pub_organization;
        }

        public void setImple_pub_organization(Object imple_pub_organization) {
            this.imple_pub_organization = imple_pub_organization;
        }

        public Object getOrder_title() {
            return order_title;
        }

        public void setOrder_title(Object order_title) {
            this.order_title = order_title;
        }



        public String getJunci_card_no() {
            return junci_card_no;
        }

        public void setJunci_card_no(String junci_card_no) {
            this.junci_card_no = junci_card_no;
        }

        public Object getCost_type() {
            return cost_type;
        }

        public void setCost_type(Object cost_type) {
            this.cost_type = cost_type;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getJunciCode() {
            return junciCode;
        }

        public void setJunciCode(Object junciCode) {
            this.junciCode = junciCode;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getSumRechargeMoney() {
            return sumRechargeMoney;
        }

        public void setSumRechargeMoney(Object sumRechargeMoney) {
            this.sumRechargeMoney = sumRechargeMoney;
        }

        public Object getSumPayMoney() {
            return sumPayMoney;
        }

        public void setSumPayMoney(Object sumPayMoney) {
            this.sumPayMoney = sumPayMoney;
        }

        public Object getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(Object sumMoney) {
            this.sumMoney = sumMoney;
        }

        public Object getSumDepositMoney() {
            return sumDepositMoney;
        }

        public void setSumDepositMoney(Object sumDepositMoney) {
            this.sumDepositMoney = sumDepositMoney;
        }
    }
}
