/*
 * Wraps a list of daily service entries. Each entry is a plain bean of price, distance, quantity,
 * service, supplier and paging fields, plus a checked flag. The list reference is stored and
 * returned as is through its accessors, and it is null until set.
 */
package com.norsanix.entity;

import java.util.List;

public class AjaxOrder {

    /**
     * This is null until setDailyServiceList is called, so callers must check it before iterating.
     */
    private List<DailyServiceListBean> dailyServiceList;

    public List<DailyServiceListBean> getDailyServiceList() {
        return dailyServiceList;
    }

    public void setDailyServiceList(List<DailyServiceListBean> dailyServiceList) {
        this.dailyServiceList = dailyServiceList;
    }

    /**
     * Because the class is static and nested, entries need no AjaxOrder instance and can be
     * created on their own.
     */
    public static class DailyServiceListBean {

        /**
         * This flag changes only through setChecked, and a new entry starts as false.
         */
        private boolean checked;//自定义是否选中

        /**
         * Prices, distance and quantity are text, so any comparison or sum must parse them first.
         */
        private String cost_price;
        /**
         * Each entry carries its own paging ints, all 0 on a new instance. Nothing keeps them
         * consistent across entries or checks that startRow lies within totalRows.
         */
        private int currentPage;
        private String distance;
        private String order_quantity;
        private int pageSize;
        private String sale_price;
        private String service_code;
        private String service_name;
        private int startRow;
        private String supplier_id;
        private String supplier_name;
        private int totalPages;
        private int totalRows;


        /**
         * isChecked and setChecked are the boolean's only accessors, and the other fields follow
         * the get/set form.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getOrder_quantity() {
            return order_quantity;
        }

        public void setOrder_quantity(String order_quantity) {
            this.order_quantity = order_quantity;
        }

        /**
         * pageSize is never used to compute totalPages or startRow because each is set on its own.
         * For example, pageSize 10 with totalRows 25 does not yield totalPages 3 unless the caller
         * sets it.
         */
        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getService_code() {
            return service_code;
        }

        public void setService_code(String service_code) {
            this.service_code = service_code;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }
    }
}
