/*
 * Collects the data of one order on top of BaseEntity: identifiers, user and receiver details, a
 * region split into id, code and name fields, service and item text, prices, status and refund
 * flags, evaluation ids and a date range. Every field is independent and is reached only through
 * its own getter and setter, which pass values through without checks or conversion, so the object
 * keeps whatever combination callers set. Unset fields read as null for objects, 0 for the int
 * flags and false for the two boolean flags. The underscore getter names keep JavaBeans property
 * names equal to the field names, so getOrder_id maps to order_id.
 */
package com.calvavex.entity.order;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @ClassName: OrderEntity
 * @Description: (订单信息实体类)
 */
public class OrderEntity extends BaseEntity implements Serializable {
	/**
	 * A fixed serialVersionUID stops Java serialization from computing one from the class shape.
	 * Streams written before a field is added or removed can still be read as long as this value
	 * stays the same.
	 */
	private static final long serialVersionUID = -4710392299422095207L;
	/**
	 * id
	 */
	private String order_id;
	// 订单来源
	private String order_origin;
	/**
	 * 标题
	 */
	private String order_title;
	/**
	 * 订单流水
	 */
	private String order_no;

	/**
	 * 订单类型
	 */
	private String order_type;

	/**
	 * 用户账户
	 */
	private String order_user_account;

	/**
	 * 用户名称
	 */
	private String order_user_name;

	/**
	 * 用户军词
	 */
	private String order_user_junciCode;

	/**
	 * 订单时间
	 */
	private String order_time;

	//用户所在省
	private String province;

	//用户所在省code
	private String province_code;

	//用户所在省名称
	private String province_name;

	//用户所在市
	private String city;

	//用户所在市code
	private String city_code;

	//用户所在市名称
	private String city_name;

	//用户所在县ID
	private String county;

	//用户所在县名称
	private String county_name;

	//用户所在街道ID
	private String subdistrict;

	//用户所在街道名称
	private String subdistrict_name;

	//用户所在社区ID
	private String community;

	//用户所在社区名称
	private String community_name;

	/**
	 * 最后处理用户
	 */
	private String last_process_user_account;

	/**
	 * 最后处理用户名称
	 */
	private String last_process_user_name;

	/**
	 * 服务单位账号
	 */
	private String organiza_no;
	
	/**
	 * 服务单位电话
	 */
	private String organiza_tel;

	/**
	 * 服务单位名称
	 */
	private String organiza_name;

	/**
	 * 接收人名字
	 */
	private String rev_user_name;

	/**
	 * 接收人账号
	 */
	private String rev_user_account;

	/**
	 * 接收人地址
	 */
	private String rev_address;

	/**
	 * 接收人邮编
	 */
	private String rev_zipcode;

	/**
	 * 当前状态
	 */
	private String order_status;

	/**
	 * 用户评价
	 */
	private String user_mark;

    /**
     * 用户地址(用于接收信息)
     */
	private String address;

    /**
     * 用户电话(用于接收信息)
     */
	private String mobile;

	//用户性别
	private String sexName;

	//用户年龄 
	private String age;

	//用户军词 
	private String junci_card_no;

    /**
     * 订单描述
     */
	private String remark;

    /**
     * 订单网点
     */
	private String position;

    /**
     * 订单网点名称
     */
	private String position_name;

    /**
     * 用户ID
     */
	private String userid;

    /**
     * 订单总金额
     */
	private BigDecimal totalAmount;

	/**
	 * Text partner of order_type. No code here maps the code to this name, so both must be set
	 * separately, and they can disagree if only one is updated.
	 */
	private String order_type_name;

	/**
	 * Text partner of order_status, filled independently in the same way. orderStatusList is a
	 * third, separate holder of status values and feeds neither field.
	 */
	private String order_status_name;

    /**
     * 是否取消
     */
	private int isCancel;

	/**
	 * 是否确认
	 */
	private int isConfirm;

	/**
	 * 是否完结
	 */
	private int isFinish;

	/**
	 * 是否评价
	 */
	private int isEva;

    /**
     * 是否申请退款
     */
	private int isRefund;

    /**
     * 是否同意退款
     */
	private int isAgreeRefund;

    /**
     * 是否拒绝退款
     */
	private int isRefuseRefund;

    /**
     * 退款状态
     */
	private int refund;

    /**
     * 是否投诉
     */
	private int isComplain;

	/**
	 * 全平台：1.后台;2.手机端；3.官网
	 */
    private String platform;
	
	/**
	 * 用户手机端类型：1.安卓；2苹果
	 */
    private String client_type;

    /**
     * 订单创建时间起
     */
    private String startdate;

    /**
     * 订单创建时间止
     */
    private String enddate;

    /**
     * 订单提供商
     */
    private String supplierName;

    /**
     * 订单提供商电话
     */
    private String supplierMobile;

    /**
     * 备注
     */
    private String change_remark;

    /**
     * 操作类型
     */
    private String oper_action_type;

	/** 订单状态List */
	private List<String> orderStatusList;
    /**
     * 提供商评价id
     */
    private String pro_eva_id;

    /**
     * 服务站评价ID
     */
    private String stf_eva_id;

	/**
	 * 服务点评价标志
	 */
	private boolean evaFlag;
	/**
	 * 是否支付
	 */
	private String is_pay;

	/**
	 * rev_mobile is kept apart from mobile and rev_user_account, and each setter writes only its
	 * own field.
	 */
	private String rev_mobile;

	//是否已下评语
	private String eva_status;

	//拒绝原因
	private int service_has_qualified;

    //拒绝原因描述
    private String service_has_qualified_desc;

    //投诉状态
    private String appeal_status;

    //服务名称
    private String service_name;

    //服务内容
    private String service_desc;

    //服务价格
    private String service_price;

    //服务基础时间
    private String service_base_time;
    
    //服务编码
    private String service_code;

    //订单预约时间
    private String appointment_time;

    //物品状态变更时间
    private String status_change_time;

    //接收账号
    private String rev_account;

	/**
	 * The item_product_* fields hold one item's details as plain text, separate from recordList
	 * and from totalAmount.
	 */
	private String item_product_name;

	/**
	 * The count is stored as a String. Nothing here parses it, so a non-numeric value is accepted
	 * and only fails where other code converts it.
	 */
	private String item_product_count;

	/**
	 * Item prices are Strings while totalAmount is a BigDecimal. This class never sums or compares
	 * them, so totalAmount is not derived from the item prices.
	 */
	private String item_product_price;

	private String item_product_payprice;

	private String item_list_price;

	/**
	 * is_refund is a String separate from the int isRefund and the int refund. The three have
	 * distinct getters (getIs_refund, getIsRefund, getRefund), and setting one leaves the others
	 * unchanged.
	 */
	private String is_refund;

	/**
	 * Holds a list of OrderRecordEntity by reference, null until setRecordList is called.
	 */
	private List<OrderRecordEntity> recordList;

	/**
	 * rev_user_sex is separate from sexName; neither is copied into the other here.
	 */
	private String rev_user_sex;

	private String rev_user_icon;

	//成本价 订单明细的成本价格累计
	private String cost_price;
	/**
	 * sale_price, like cost_price above it, is text, and no margin or total is computed from the
	 * two in this class.
	 */
	private String sale_price;
	//余额是否足够
	private String balanceEnough;
	//订单分派的单位自编码
	private String pub_organization_code;


	/**
	 * pub_organization_code is not linked to organiza_no, rev_organiza_code or position; each is
	 * written only by its own setter.
	 */
	public String getPub_organization_code() {
		return pub_organization_code;
	}

	public void setPub_organization_code(String pub_organization_code) {
		this.pub_organization_code = pub_organization_code;
	}

	/**
	 * province, province_code and province_name are three fields with separate setters, so setting
	 * the code fills neither the id nor the name. city, county, subdistrict and community follow
	 * the same pattern.
	 */
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * order_user_junciCode and junci_card_no are separate fields, and each setter writes only its
	 * own.
	 */
	public String getOrder_user_junciCode() {
		return order_user_junciCode;
	}

	public void setOrder_user_junciCode(String order_user_junciCode) {
		this.order_user_junciCode = order_user_junciCode;
	}

	public String getCounty_name() {
		return county_name;
	}

	public void setCounty_name(String county_name) {
		this.county_name = county_name;
	}

	public String getSubdistrict() {
		return subdistrict;
	}

	public void setSubdistrict(String subdistrict) {
		this.subdistrict = subdistrict;
	}

	public String getSubdistrict_name() {
		return subdistrict_name;
	}

	public void setSubdistrict_name(String subdistrict_name) {
		this.subdistrict_name = subdistrict_name;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getCommunity_name() {
		return community_name;
	}

	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}

	/**
	 * is_pay is kept as a String rather than a primitive flag, so its getter returns null, not a
	 * default, when it was never set.
	 */
	public String getIs_pay() {
		return is_pay;
	}
	
	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}

	public String getOrder_origin() {
		return order_origin;
	}

	public void setOrder_origin(String order_origin) {
		this.order_origin = order_origin;
	}
	
	public String getRev_user_account() {
		return rev_user_account;
	}

	public void setRev_user_account(String rev_user_account) {
		this.rev_user_account = rev_user_account;
	}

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

	public String getItem_list_price() {
		return item_list_price;
	}

	public void setItem_list_price(String item_list_price) {
		this.item_list_price = item_list_price;
	}

	public String getIs_refund() {
		return is_refund;
	}

	public void setIs_refund(String is_refund) {
		this.is_refund = is_refund;
	}

	public String getJunci_card_no() {
		return junci_card_no;
	}

	public void setJunci_card_no(String junci_card_no) {
		this.junci_card_no = junci_card_no;
	}

	public String getStatus_change_time() {
		return status_change_time;
	}

	public void setStatus_change_time(String status_change_time) {
		this.status_change_time = status_change_time;
	}
	
	public String getOrganiza_tel() {
		return organiza_tel;
	}

	public void setOrganiza_tel(String organiza_tel) {
		this.organiza_tel = organiza_tel;
	}

	/**
	 * balanceEnough is text, not a boolean. Nothing here evaluates it against totalAmount or any
	 * price.
	 */
	public String getBalanceEnough() {
		return balanceEnough;
	}

	public void setBalanceEnough(String balanceEnough) {
		this.balanceEnough = balanceEnough;
	}

	public String getCost_price() {
		return cost_price;
	}

	public void setCost_price(String cost_price) {
		this.cost_price = cost_price;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	/**
	 * The refund flags are ints that start at 0. isAgreeRefund and isRefuseRefund are independent
	 * fields, each changed only by its own setter.
	 */
	public int getIsAgreeRefund() {
		return isAgreeRefund;
	}

	public void setIsAgreeRefund(int isAgreeRefund) {
		this.isAgreeRefund = isAgreeRefund;
	}

	public int getIsRefuseRefund() {
		return isRefuseRefund;
	}

	public void setIsRefuseRefund(int isRefuseRefund) {
		this.isRefuseRefund = isRefuseRefund;
	}

	/**
	 * The four fields behind these accessors are declared further down. Java resolves fields
	 * anywhere in the class body, so the declaration order does not affect these methods.
	 */
	public String getRev_organiza_legal_person() {
		return rev_organiza_legal_person;
	}

	public void setRev_organiza_legal_person(String rev_organiza_legal_person) {
		this.rev_organiza_legal_person = rev_organiza_legal_person;
	}

	public String getRev_organiza_name() {
		return rev_organiza_name;
	}

	public void setRev_organiza_name(String rev_organiza_name) {
		this.rev_organiza_name = rev_organiza_name;
	}

	public String getRev_organiza_code() {
		return rev_organiza_code;
	}

	public void setRev_organiza_code(String rev_organiza_code) {
		this.rev_organiza_code = rev_organiza_code;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	private String rev_organiza_legal_person;//法人姓名
	private String rev_organiza_name;//单位名称
	private String rev_organiza_code;//统一社会信用代码
	private String user_name;//用户姓名

	/**
	 * feedBackFlag uses the JavaBeans is-getter form, so introspection exposes it as the property
	 * feedBackFlag. It starts as false.
	 */
	private boolean feedBackFlag;
	public boolean isFeedBackFlag() {
		return feedBackFlag;
	}

	public void setFeedBackFlag(boolean feedBackFlag) {
		this.feedBackFlag = feedBackFlag;
	}
	
	/**
	 * evaFlag uses the same is-getter form and also defaults to false. It is separate from the
	 * String eva_status and the int isEva.
	 */
	public boolean isEvaFlag() {
		return evaFlag;
	}

	public void setEvaFlag(boolean evaFlag) {
		this.evaFlag = evaFlag;
	}
	
	public String getStf_eva_id() {
		return stf_eva_id;
	}

	public void setStf_eva_id(String stf_eva_id) {
		this.stf_eva_id = stf_eva_id;
	}

	public String getPro_eva_id() {
		return pro_eva_id;
	}

	public void setPro_eva_id(String pro_eva_id) {
		this.pro_eva_id = pro_eva_id;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSupplierMobile() {
		return supplierMobile;
	}

	public void setSupplierMobile(String supplierMobile) {
		this.supplierMobile = supplierMobile;
	}
	
	public String getRev_account() {
		return rev_account;
	}

	public void setRev_account(String rev_account) {
		this.rev_account = rev_account;
	}

	/**
	 * This appeal_status is the order's own field. It is distinct from the appeal_status in
	 * OrderAppealEntity and is not kept in step with it here.
	 */
	public String getAppeal_status() {
		return appeal_status;
	}

	public void setAppeal_status(String appeal_status) {
		this.appeal_status = appeal_status;
	}

	public String getEva_status() {
		return eva_status;
	}

	public void setEva_status(String eva_status) {
		this.eva_status = eva_status;
	}
	
	public String getService_code() {
		return service_code;
	}

	public void setService_code(String service_code) {
		this.service_code = service_code;
	}

	/**
	 * Returns the stored list itself, so changes made through the returned reference show up in
	 * this object. It is null until set.
	 */
	public List<String> getOrderStatusList() {
		return orderStatusList;
	}

	public void setOrderStatusList(List<String> orderStatusList) {
		this.orderStatusList = orderStatusList;
	}

	public List<OrderRecordEntity> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<OrderRecordEntity> recordList) {
		this.recordList = recordList;
	}

	/**
	 * address and mobile are the ordering user's contact fields, stored apart from rev_address and
	 * rev_mobile.
	 */
	public String getAddress() {
		return address;
	}
	
	public String getChange_remark() {
		return change_remark;
	}

	public void setChange_remark(String change_remark) {
		this.change_remark = change_remark;
	}

	public String getOper_action_type() {
		return oper_action_type;
	}

	public void setOper_action_type(String oper_action_type) {
		this.oper_action_type = oper_action_type;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRev_mobile() {
		return rev_mobile;
	}

	public void setRev_mobile(String rev_mobile) {
		this.rev_mobile = rev_mobile;
	}

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

	public String getSexName() {
		return sexName;
	}

	public void setSexName(String sexName) {
		this.sexName = sexName;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getService_has_qualified_desc() {
		return service_has_qualified_desc;
	}

	public void setService_has_qualified_desc(String service_has_qualified_desc) {
		this.service_has_qualified_desc = service_has_qualified_desc;
	}

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_desc() {
        return service_desc;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public String getService_base_time() {
        return service_base_time;
    }

    public void setService_base_time(String service_base_time) {
        this.service_base_time = service_base_time;
    }

	/**
	 * service_has_qualified is an int, so it reads 0 until set and can never be null. Its text
	 * counterpart, service_has_qualified_desc, is a separate String.
	 */
	public int getService_has_qualified() {
		return service_has_qualified;
	}

	public void setService_has_qualified(int service_has_qualified) {
		this.service_has_qualified = service_has_qualified;
	}

    /**
     * isComplain, isConfirm, isFinish and isEva are int flags with 0 as the unset value. The
     * setters accept any int, not only 0 and 1.
     */
    public int getIsComplain() {
        return isComplain;
    }

    public void setIsComplain(int isComplain) {
        this.isComplain = isComplain;
    }

	public int getIsConfirm() {
		return isConfirm;
	}

	public void setIsConfirm(int isConfirm) {
		this.isConfirm = isConfirm;
	}

	public int getIsFinish() {
		return isFinish;
	}

	public void setIsFinish(int isFinish) {
		this.isFinish = isFinish;
	}

	public int getIsEva() {
		return isEva;
	}

	public void setIsEva(int isEva) {
		this.isEva = isEva;
	}

	public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    /**
     * order_id and order_no are independent fields; neither is generated or derived from the other
     * here.
     */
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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_user_account() {
        return order_user_account;
    }

    public void setOrder_user_account(String order_user_account) {
        this.order_user_account = order_user_account;
    }

    public String getOrder_user_name() {
        return order_user_name;
    }

    public void setOrder_user_name(String order_user_name) {
        this.order_user_name = order_user_name;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

	public String getProvince_code() {
		return province_code;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	/**
	 * last_process_user_account and last_process_user_name are set separately, so updating the
	 * account does not refresh the name.
	 */
	public String getLast_process_user_account() {
        return last_process_user_account;
    }

    public void setLast_process_user_account(String last_process_user_account) {
        this.last_process_user_account = last_process_user_account;
    }

    public String getLast_process_user_name() {
        return last_process_user_name;
    }

    public void setLast_process_user_name(String last_process_user_name) {
        this.last_process_user_name = last_process_user_name;
    }

    /**
     * organiza_no, organiza_name and organiza_tel are three unlinked fields, each filled by its
     * own setter.
     */
    public String getOrganiza_no() {
        return organiza_no;
    }

    public void setOrganiza_no(String organiza_no) {
        this.organiza_no = organiza_no;
    }

    public String getOrganiza_name() {
        return organiza_name;
    }

    public void setOrganiza_name(String organiza_name) {
        this.organiza_name = organiza_name;
    }

    public String getRev_user_name() {
        return rev_user_name;
    }

    public void setRev_user_name(String rev_user_name) {
        this.rev_user_name = rev_user_name;
    }

    public String getRev_address() {
        return rev_address;
    }

    public void setRev_address(String rev_address) {
        this.rev_address = rev_address;
    }

    public String getRev_zipcode() {
        return rev_zipcode;
    }

    public void setRev_zipcode(String rev_zipcode) {
        this.rev_zipcode = rev_zipcode;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getUser_mark() {
        return user_mark;
    }

    public void setUser_mark(String user_mark) {
        this.user_mark = user_mark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrder_type_name() {
        return order_type_name;
    }

    public void setOrder_type_name(String order_type_name) {
        this.order_type_name = order_type_name;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    /**
     * isCancel likewise defaults to 0 and is not tied to order_status.
     */
    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

	/**
	 * refund is an int status value. A fresh object reports 0, which cannot be told apart from an
	 * explicitly set 0.
	 */
	public int getRefund() {
		return refund;
	}

	public void setRefund(int refund) {
		this.refund = refund;
	}
	
	/**
	 * totalAmount is the only BigDecimal and is null until set. BigDecimal equals counts scale, so
	 * 2.0 and 2.00 are unequal under equals but equal under compareTo.
	 */
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	public String getPosition_name() {
		return position_name;
	}
	
	public void setPosition_name(String position_name) {
		this.position_name = position_name;
	}
	
	/**
	 * platform is free text. The setter accepts any value, not only the codes listed in the
	 * field's comment.
	 */
	public String getPlatform() {
		return platform;
	}
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	/**
	 * client_type is stored as text in the same way, with no check against the listed codes.
	 */
	public String getClient_type() {
		return client_type;
	}
	
	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}
	
	/**
	 * startdate and enddate are Strings. Nothing here parses them or checks that startdate comes
	 * before enddate.
	 */
	public String getStartdate() {
		return startdate;
	}
	
	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}
	
	public String getEnddate() {
		return enddate;
	}
	
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	/**
	 * rev_user_sex and rev_user_icon belong with the receiver fields and are stored apart from
	 * sexName and the other order user fields.
	 */
	public String getRev_user_sex() {
		return rev_user_sex;
	}

	public void setRev_user_sex(String rev_user_sex) {
		this.rev_user_sex = rev_user_sex;
	}

	public String getRev_user_icon() {
		return rev_user_icon;
	}

	public void setRev_user_icon(String rev_user_icon) {
		this.rev_user_icon = rev_user_icon;
	}
}
