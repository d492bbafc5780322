/*
 * Gathers one user's health data into a single Serializable result: basic info, checkups,
 * treatments, prescriptions, records, care, doctor advice, assessments and several disease-history
 * lists. Unlike the other entities here, it does not extend NewBaseEntity. Every getter returns
 * the stored reference itself, and every setter stores the reference it is given. A list changed
 * after it is set therefore shows that change through this object, and a field never set stays
 * null rather than an empty list.
 */
package com.norsanix.entity.newp;

import com.norsanix.entity.DoctorSoundEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HealthInfoResultEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // 1骨质疏松筛查表 2用药指导 3跌倒风险评估 4 自理能力评估 5营养筛查  6.心理筛如 阻抑尤郁情绪 7.社会支持评产 8.跌倒风险分层建议 9.营养指导
    private List<AssessmentSuggestionEntity> assessmentSuggestionList;//评估建议(护士下的评估建议,作为参数传给医生,包括下达规范和标准 )
    
    //标准
    private List<StanderEntity> standerList;//标准
    /**
     * Kept alongside standerList but built apart from it. Setting one never fills or syncs the
     * other.
     */
    private Map<String,StanderEntity> standerEntityMap;//评估建议,key:分数-值
    
    /**
     * A date String kept separately from schDate. Neither is parsed or checked here.
     */
    private String schTestDate;
    /**
     * The field name starts with a capital letter, so the setter's parameter assRecordDetailList
     * does not shadow it and the setter can assign without "this.". Renaming the field to lower
     * case would make that assignment write to the parameter instead.
     */
    private List<AssRecordDetailEntity> AssRecordDetailList;

    private String schDate;//前台不用传
    //建议
    private List<DoctorSoundEntity> doctorSoundList;
    
    /**
     * 医生建议数组
     */
    private List<DoctorTellEntity> doctorTellList;

    /**
     * Kept apart from userInfoEntity, and nothing here checks that it matches the account inside
     * it.
     */
    private String account;
    /**
     * 个人基本信息
     */
    private HealthUserInfoEntity userInfoEntity;
    /**
     * 体检信息
     */
    private List<UserTestInfoEntity> physicalList;
    /**
     * 诊疗信息
     */
    private List<TreatmentInfoEntity> treatmentEntity;//诊疗医疗信息
    /**
     *处方信息
     */
    private List<PrescriptionEntity> prescriptionList;
    /**
     * 电子档案（老年人长期就诊的病史和住院史）
     */
    private List<ElecDiseaseHistoryEntity> elecList;

    /**
     *  居家客宿养老模式护理信息(老人需要的护理，以及老人可以进行的活动)
     */
    private List<CareInfoEntity> careInfoList;

    /**
     * 评估表
     */
    private List<AssessmentRecordEntity> recordList;

    /**
     * 家族病史
     */
    private List<UserDiseasePastHistory> userDisList;

    /**
     * 残疾
     */
    private List<UserDiseasePastHistory> deformDisList;

    /**
     * 家庭遗传
     */
    private List<UserDiseasePastHistory> homeDisList;
    /**
     * 目前有过的大病
     */
    private List<UserDiseasePastHistory> inhertDisList;
    /**
     * 过敏史
     */
    private List<UserDiseasePastHistory> allergyDisList;


    /**
     * Returns the live list, not a copy, so a caller that changes it also changes this result.
     */
    public List<DoctorSoundEntity> getDoctorSoundList() {
        return doctorSoundList;
    }

    public void setDoctorSoundList(List<DoctorSoundEntity> doctorSoundList) {
        this.doctorSoundList = doctorSoundList;
    }

    public List<AssessmentSuggestionEntity> getAssessmentSuggestionList() {
        return assessmentSuggestionList;
    }

    public void setAssessmentSuggestionList(List<AssessmentSuggestionEntity> assessmentSuggestionList) {
        this.assessmentSuggestionList = assessmentSuggestionList;
    }

    public List<StanderEntity> getStanderList() {
        return standerList;
    }

    public void setStanderList(List<StanderEntity> standerList) {
        this.standerList = standerList;
    }

    public Map<String, StanderEntity> getStanderEntityMap() {
        return standerEntityMap;
    }

    public void setStanderEntityMap(Map<String, StanderEntity> standerEntityMap) {
        this.standerEntityMap = standerEntityMap;
    }

    public String getSchTestDate() {
        return schTestDate;
    }

    public void setSchTestDate(String schTestDate) {
        this.schTestDate = schTestDate;
    }

    public List<AssRecordDetailEntity> getAssRecordDetailList() {
        return AssRecordDetailList;
    }

    public void setAssRecordDetailList(List<AssRecordDetailEntity> assRecordDetailList) {
        AssRecordDetailList = assRecordDetailList;
    }

    public String getSchDate() {
        return schDate;
    }

    public void setSchDate(String schDate) {
        this.schDate = schDate;
    }

    public List<DoctorTellEntity> getDoctorTellList() {
        return doctorTellList;
    }

    public void setDoctorTellList(List<DoctorTellEntity> doctorTellList) {
        this.doctorTellList = doctorTellList;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public HealthUserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(HealthUserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    public List<UserTestInfoEntity> getPhysicalList() {
        return physicalList;
    }

    public void setPhysicalList(List<UserTestInfoEntity> physicalList) {
        this.physicalList = physicalList;
    }

    /**
     * The field and accessor say "Entity" in the singular, but they hold a list of
     * TreatmentInfoEntity.
     */
    public List<TreatmentInfoEntity> getTreatmentEntity() {
        return treatmentEntity;
    }

    public void setTreatmentEntity(List<TreatmentInfoEntity> treatmentEntity) {
        this.treatmentEntity = treatmentEntity;
    }

    public List<PrescriptionEntity> getPrescriptionList() {
        return prescriptionList;
    }

    public void setPrescriptionList(List<PrescriptionEntity> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    public List<ElecDiseaseHistoryEntity> getElecList() {
        return elecList;
    }

    public void setElecList(List<ElecDiseaseHistoryEntity> elecList) {
        this.elecList = elecList;
    }

    public List<CareInfoEntity> getCareInfoList() {
        return careInfoList;
    }

    public void setCareInfoList(List<CareInfoEntity> careInfoList) {
        this.careInfoList = careInfoList;
    }

    public List<AssessmentRecordEntity> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<AssessmentRecordEntity> recordList) {
        this.recordList = recordList;
    }

    public List<UserDiseasePastHistory> getUserDisList() {
        return userDisList;
    }

    public void setUserDisList(List<UserDiseasePastHistory> userDisList) {
        this.userDisList = userDisList;
    }

    public List<UserDiseasePastHistory> getDeformDisList() {
        return deformDisList;
    }

    public void setDeformDisList(List<UserDiseasePastHistory> deformDisList) {
        this.deformDisList = deformDisList;
    }

    public List<UserDiseasePastHistory> getHomeDisList() {
        return homeDisList;
    }

    public void setHomeDisList(List<UserDiseasePastHistory> homeDisList) {
        this.homeDisList = homeDisList;
    }

    public List<UserDiseasePastHistory> getInhertDisList() {
        return inhertDisList;
    }

    public void setInhertDisList(List<UserDiseasePastHistory> inhertDisList) {
        this.inhertDisList = inhertDisList;
    }

    public List<UserDiseasePastHistory> getAllergyDisList() {
        return allergyDisList;
    }

    public void setAllergyDisList(List<UserDiseasePastHistory> allergyDisList) {
        this.allergyDisList = allergyDisList;
    }
}
