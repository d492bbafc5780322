/*
 * Holds one care record for an elderly user of the home-based care mode, keeping every value as a
 * String behind a getter and setter pair that reads or writes the field directly. Setters do no
 * checks, trimming or conversion, so dates, fees, codes and status values pass through as the
 * caller gave them. The class extends NewBaseEntity and is Serializable, so an instance can be
 * built field by field, handed on, or placed in a CareInfoEntity list such as the one in
 * HealthInfoResultEntity.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 *  居家客宿养老模式护理信息(老人需要的护理，以及老人可以进行的活动)
 */
public class CareInfoEntity extends NewBaseEntity implements Serializable {
    /**
     * Fixed serial version, so a serialized instance stays readable after compatible edits to the
     * class. Changing this number makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String organization_code;//组织机构code
    private String organization_name;//组织机构name
    /**
     * Held next to care_no but never derived from it here. Whoever fills the record sets it, and
     * it stays null otherwise.
     */
    private String care_noName;
    /**
     * The fee is kept as text like the other eight care_value fields, so no numeric check or sum
     * happens in this class. A caller that needs arithmetic must parse it and handle empty or
     * non-numeric input.
     */
    private String care_value1;//护理费
    private String care_value2;//心理安抚
    private String care_value3;//气象预警 
    private String care_value4;//保健按摩
    private String care_value5;//陪同就诊 
    private String care_value6;//康复服务 
    private String care_value7;//为老年绿卡 
    private String care_value8;//餐饮服务  
    private String care_value9;//日常巡护  

    /**
     * The three sch fields below sit beside the record's own data. Each is set and read on its
     * own, and no code here ties them to care_time.
     */
    private String schYear;
    /**
     * Start and end dates are separate Strings, and nothing here checks that the start comes
     * before the end or that either is a valid date.
     */
    private String schStartDate;
    private String schEndDate;
    /**
     * 自增id
     */
    private String care_info_id;
    /**
     * 用户手机号,唯一两边只能唯一一个
     */
    private String user_account;
    
    /**
     * Free-text history kept on each care record, apart from any history lists held elsewhere.
     */
    private String disease_history_desc;
    /**
     * 护理级别，1090 编码 可高级护照 中级护士. 1 2 3 4...无级 暂定一次护理记录只能记录一个记录编号
     */
    private String care_no;
    /**
     * 护士姓名（护理人）
     */
    private String employee_name;
    /**
     * 护士工号（护理人编号）
     */
    private String employee_no;
    /**
     * 护理时间（带到时分秒日期格式）
     */
    private String care_time;
    /**
     * 附件路径
     */
    private String attachment_file_url;
    /**
     * 附件文件名
     */
    private String attachment_file_name;
    /**
     * No comment marks who this is. Like input_time, it is stored only when a caller sets it.
     */
    private String input_user;
    /**
     * 录入时间
     */
    private String input_time;
    /**
     * 0 删除 1 正常
     */
    private String status;


    public String getOrganization_code() {
		return organization_code;
	}

	public void setOrganization_code(String organization_code) {
		this.organization_code = organization_code;
	}

	public String getOrganization_name() {
		return organization_name;
	}

	public void setOrganization_name(String organization_name) {
		this.organization_name = organization_name;
	}

	public String getCare_noName() {
		return care_noName;
	}

	public void setCare_noName(String care_noName) {
		this.care_noName = care_noName;
	}

	public String getCare_value1() {
		return care_value1;
	}

	public void setCare_value1(String care_value1) {
		this.care_value1 = care_value1;
	}

	public String getCare_value2() {
		return care_value2;
	}

	public void setCare_value2(String care_value2) {
		this.care_value2 = care_value2;
	}

	public String getCare_value3() {
		return care_value3;
	}

	public void setCare_value3(String care_value3) {
		this.care_value3 = care_value3;
	}

	public String getCare_value4() {
		return care_value4;
	}

	public void setCare_value4(String care_value4) {
		this.care_value4 = care_value4;
	}

	public String getCare_value5() {
		return care_value5;
	}

	public void setCare_value5(String care_value5) {
		this.care_value5 = care_value5;
	}

	public String getCare_value6() {
		return care_value6;
	}

	public void setCare_value6(String care_value6) {
		this.care_value6 = care_value6;
	}

	public String getCare_value7() {
		return care_value7;
	}

	public void setCare_value7(String care_value7) {
		this.care_value7 = care_value7;
	}

	public String getCare_value8() {
		return care_value8;
	}

	public void setCare_value8(String care_value8) {
		this.care_value8 = care_value8;
	}

	public String getCare_value9() {
		return care_value9;
	}

	public void setCare_value9(String care_value9) {
		this.care_value9 = care_value9;
	}

	public String getSchYear() {
        return schYear;
    }

    public void setSchYear(String schYear) {
        this.schYear = schYear;
    }

    public String getSchStartDate() {
        return schStartDate;
    }

    public void setSchStartDate(String schStartDate) {
        this.schStartDate = schStartDate;
    }

    public String getSchEndDate() {
        return schEndDate;
    }

    public void setSchEndDate(String schEndDate) {
        this.schEndDate = schEndDate;
    }

    public String getCare_info_id() {
        return care_info_id;
    }

    public void setCare_info_id(String care_info_id) {
        this.care_info_id = care_info_id;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getDisease_history_desc() {
        return disease_history_desc;
    }

    public void setDisease_history_desc(String disease_history_desc) {
        this.disease_history_desc = disease_history_desc;
    }

    public String getCare_no() {
        return care_no;
    }

    public void setCare_no(String care_no) {
        this.care_no = care_no;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_no() {
        return employee_no;
    }

    public void setEmployee_no(String employee_no) {
        this.employee_no = employee_no;
    }

    public String getCare_time() {
        return care_time;
    }

    public void setCare_time(String care_time) {
        this.care_time = care_time;
    }

    public String getAttachment_file_url() {
        return attachment_file_url;
    }

    public void setAttachment_file_url(String attachment_file_url) {
        this.attachment_file_url = attachment_file_url;
    }

    public String getAttachment_file_name() {
        return attachment_file_name;
    }

    public void setAttachment_file_name(String attachment_file_name) {
        this.attachment_file_name = attachment_file_name;
    }

    public String getInput_user() {
        return input_user;
    }

    public void setInput_user(String input_user) {
        this.input_user = input_user;
    }

    public String getInput_time() {
        return input_time;
    }

    public void setInput_time(String input_time) {
        this.input_time = input_time;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any String, not only the "0" and "1" noted on the field, so keeping the value within
     * that pair is up to the caller.
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
