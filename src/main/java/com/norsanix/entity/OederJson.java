/*
 * Combines paging counters with the fields of one order: id, number, title, total money, status,
 * times, user and receiver details, flat item fields, an evaluation status, audit fields, an error
 * code and a checked flag, plus a list of OrderItemsBean line items. Every accessor reads or
 * writes one field with no validation or derivation. Nothing recomputes totals, pages or status
 * names when another field changes.
 */
package com.norsanix.entity;

import java.util.List;

/**
 * Unlike the other entity classes here, this one does not implement Serializable, and neither does
 * its nested line-item class.
 */
public class OederJson {
	/**
	 * The paging counters are plain ints that default to 0. None is derived from another here, so
	 * whoever fills them must keep totalPages, startRow and totalRows consistent with pageSize and
	 * currentPage.
	 */
	private int pageSize;// 每页显示条数
	private int currentPage;// 当前页数
	private int startRow;// 当前行
	private int totalPages;// 总页数
	private int totalRows;// 总记录数
	private String order_id;
	private String order_title;//标题
	private String order_no;//订单号
	/**
	 * This is stored as a double, so sums carry binary rounding: adding 0.1 and 0.2 yields
	 * 0.30000000000000004, which matters when comparing against an exact amount.
	 */
	private double sumMoney;//总钱
	
	/**
	 * These three permissions are strings, not booleans, so callers compare text and must handle
	 * null.
	 */
	private String isCancle;//是否可取消
	private String isRefund;//是否可退款
	private String isPay;//是否支付
	
	
	/**
	 * The status code and its display name are separate fields, so setting order_status leaves
	 * order_statusname unchanged.
	 */
	private String order_status;//订单状态
	private String order_statusname;//订单状态名称
	private String order_time;//订单时间
	private String order_type;//订单类型
	private String user_name;//用户名称
	private String insert_user;
	/**
	 * Receiver account, user name, name and organization name are independent strings, apart from
	 * the ordering user's fields.
	 */
	private String rev_user_name;
	private String rev_user_account;
	/**
	 * Appointment time is a string, so ordering or comparing times needs parsing in a known
	 * format.
	 */
	private String appointment_time;//到达时间
	private String position;//座位号
	private String position_name;
	private String rev_name;
	private String rev_organiza_name;
	private String bedNo;//床位号
	/**
	 * This is a second status-name field, distinct from order_statusname. Each has its own
	 * accessors, and the two are never synchronized.
	 */
	private String order_status_name;
	private String sex;//性别
	private String icon;//头像
	
	/**
	 * The audit and key fields are opaque strings, and no time format or deletion rule is applied
	 * here.
	 */
	private String insert_time;
	private String update_user;
	private String update_time;
	private String del_status;
	private String exclusive_key;
	
	private String change_remark;
	
	/**
	 * The ordering user's account is separate from user_name and insert_user, and none is filled
	 * from another.
	 */
	private String order_user_account;//订单用户账号
	/**
	 * This is set independently of the order fields, so a populated error code does not clear any
	 * other value.
	 */
	private String errorCode;
	/**
	 * Because this is a primitive, an order never marked reads false.
	 */
	private boolean checked;
	
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public int getStartRow() {
		return startRow;
	}
	public void setStartRow(int startRow) {
		this.startRow = startRow;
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
	public String getDel_status() {
		return del_status;
	}
	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}
	public String getExclusive_key() {
		return exclusive_key;
	}
	public void setExclusive_key(String exclusive_key) {
		this.exclusive_key = exclusive_key;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_title() {
		return order_title;
	}
	public void setOrder_title(String order_title) {
		this.order_title = order_title;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public double getSumMoney() {
		return sumMoney;
	}
	public void setSumMoney(double sumMoney) {
		this.sumMoney = sumMoney;
	}

	public String getIsCancle() {
		return isCancle;
	}
	public void setIsCancle(String isCancle) {
		this.isCancle = isCancle;
	}
	public String getIsRefund() {
		return isRefund;
	}
	public void setIsRefund(String isRefund) {
		this.isRefund = isRefund;
	}

	public String getIsPay() {
		return isPay;
	}
	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getOrder_statusname() {
		return order_statusname;
	}
	public void setOrder_statusname(String order_statusname) {
		this.order_statusname = order_statusname;
	}
	public String getOrder_time() {
		return order_time;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getPosition_name() {
		return position_name;
	}
	public void setPosition_name(String position_name) {
		this.position_name = position_name;
	}
	public String getOrder_type() {
		return order_type;
	}
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	/**
	 * These flat item fields are all strings, while the matching fields in OrderItemsBean are a
	 * double pay price and an int price and count, so copying between them needs conversion.
	 */
	private String item_product_name;//项目名称
	private String item_product_count;//项目数量
	private String item_product_price;//项目价格
	private String item_product_payprice;//项目支付价格
	
	public String getItem_product_name() {
		return item_product_name;
	}
	public void setItem_product_name(String item_product_name) {
		this.item_product_name = item_product_name;
	}
	public String getItem_product_count() {
		return item_product_count;
	}
	public void setItem_product_count(String item_product_count) {
		this.item_product_count = item_product_count;
	}
	public String getItem_product_price() {
		return item_product_price;
	}
	public void setItem_product_price(String item_product_price) {
		this.item_product_price = item_product_price;
	}
	public String getItem_product_payprice() {
		return item_product_payprice;
	}
	public void setItem_product_payprice(String item_product_payprice) {
		this.item_product_payprice = item_product_payprice;
	}
	public String getOrder_user_account() {
		return order_user_account;
	}
	public void setOrder_user_account(String order_user_account) {
		this.order_user_account = order_user_account;
	}
	public String getBedNo() {
		return bedNo;
	}
	public void setBedNo(String bedNo) {
		this.bedNo = bedNo;
	}



	/**
	 * These accessors appear before the field they use, which Java allows because field order
	 * within a class does not affect access.
	 */
	public int getEva_status() {
		return eva_status;
	}
	public void setEva_status(int eva_status) {
		this.eva_status = eva_status;
	}
	/**
	 * This defaults to 0 until set, so an unset evaluation status cannot be told apart from an
	 * explicit 0.
	 */
	private int eva_status;//评价状态

	public String getStatus_change_time() {
		return status_change_time;
	}
	public void setStatus_change_time(String status_change_time) {
		this.status_change_time = status_change_time;
	}
	public String getChange_remark() {
		return change_remark;
	}
	public void setChange_remark(String change_remark) {
		this.change_remark = change_remark;
	}

	/**
	 * Change time and change remark are set separately, and nothing here stamps the time when
	 * order_status changes.
	 */
	private String status_change_time;
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getRev_organiza_name() {
		return rev_organiza_name;
	}
	public void setRev_organiza_name(String rev_organiza_name) {
		this.rev_organiza_name = rev_organiza_name;
	}
	public String getOrder_status_name() {
		return order_status_name;
	}
	public void setOrder_status_name(String order_status_name) {
		this.order_status_name = order_status_name;
	}

	public String getAppointment_time() {
		return appointment_time;
	}
	public void setAppointment_time(String appointment_time) {
		this.appointment_time = appointment_time;
	}
	public String getRev_user_account() {
		return rev_user_account;
	}
	public void setRev_user_account(String rev_user_account) {
		this.rev_user_account = rev_user_account;
	}
	public String getRev_user_name() {
		return rev_user_name;
	}
	public void setRev_user_name(String rev_user_name) {
		this.rev_user_name = rev_user_name;
	}
	public String getRev_name() {
		return rev_name;
	}
	public void setRev_name(String rev_name) {
		this.rev_name = rev_name;
	}
	/**
	 * This list is null until set, and the getter returns the same list instance, so callers that
	 * add items change this order directly.
	 */
	private List<OrderItemsBean> orderItems;

	public List<OrderItemsBean> getOrderItems() {
		return orderItems;
	}
	public void setOrderItems(List<OrderItemsBean> orderItems) {
		this.orderItems = orderItems;
	}
	/**
	 * Because the class is static, line items can be created without an enclosing OederJson, and
	 * their only link back to an order is the order_id string.
	 */
	public static class OrderItemsBean{
		private String order_item_id ;//[订单项id]
		 
		 private String item_product_id ;// [订单项产品id] 
		 
		 private String item_product_name ;// [订单项产品名称] 
		 
		 /**
		  * Pay price is a double while price and count are ints, and nothing here relates pay
		  * price to price times count.
		  */
		 private double item_product_payprice ;// [订单项产品单项应付金额] 
		 
		 private int item_product_price ;// [订单项产品单项金额] 
		 
		 private int item_product_count ;// [订单项产品数量] 
		 /**
		  * This holds the owning order's id as text, and it is not checked against the outer
		  * order_id.
		  */
		 private String order_id ;// [订单] 
		 
		 private String status ;// [状态] 
		 
		 private String item_product_position ;
		 
		 /**
		  * status_code is kept alongside status, and the two are set independently.
		  */
		 private String status_code;

		public String getOrder_item_id() {
			return order_item_id;
		}
		public void setOrder_item_id(String order_item_id) {
			this.order_item_id = order_item_id;
		}
		public String getItem_product_id() {
			return item_product_id;
		}
		public void setItem_product_id(String item_product_id) {
			this.item_product_id = item_product_id;
		}
		public String getItem_product_name() {
			return item_product_name;
		}
		public void setItem_product_name(String item_product_name) {
			this.item_product_name = item_product_name;
		}
		public double getItem_product_payprice() {
			return item_product_payprice;
		}
		public void setItem_product_payprice(double item_product_payprice) {
			this.item_product_payprice = item_product_payprice;
		}
		public int getItem_product_price() {
			return item_product_price;
		}
		public void setItem_product_price(int item_product_price) {
			this.item_product_price = item_product_price;
		}
		public int getItem_product_count() {
			return item_product_count;
		}
		public void setItem_product_count(int item_product_count) {
			this.item_product_count = item_product_count;
		}
		public String getOrder_id() {
			return order_id;
		}
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getItem_product_position() {
			return item_product_position;
		}
		public void setItem_product_position(String item_product_position) {
			this.item_product_position = item_product_position;
		}
		public String getStatus_code() {
			return status_code;
		}
		public void setStatus_code(String status_code) {
			this.status_code = status_code;
		}

		
	}
}
