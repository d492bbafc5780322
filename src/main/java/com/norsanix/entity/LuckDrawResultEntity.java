/*
 * Bundles the outcome of one draw request into a single serializable holder: the draw definition,
 * a selected prize, prize lists and keyed prize maps, draw records, a remaining count and an error
 * code. It has no logic. Each getter hands back the stored reference and each setter overwrites it
 * with no check, so a null passed in stays null, and a map or list given to a setter is shared
 * with the caller.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and any field
 * change alters it.
 */
public class LuckDrawResultEntity implements Serializable {

	private Map<String, LuckDrawPrizeEntity> noPrizeMap ;
	
	private String remainCount ;
	private LuckDrawEntity luckDrawEntity ;
	private Map<String, LuckDrawPrizeEntity> hasPrizeMap ;
	private LuckDrawPrizeEntity prizeEntity ;
	private List<LuckDrawRecordEntity> recordList ;
	private List<LuckDrawPrizeEntity> prizeList ;
	private String errorCode ;
	
	
	public Map<String, LuckDrawPrizeEntity> getNoPrizeMap() {
		return noPrizeMap;
	}
	public void setNoPrizeMap(Map<String, LuckDrawPrizeEntity> noPrizeMap) {
		this.noPrizeMap = noPrizeMap;
	}
	public String getRemainCount() {
		return remainCount;
	}
	public void setRemainCount(String remainCount) {
		this.remainCount = remainCount;
	}
	public LuckDrawEntity getLuckDrawEntity() {
		return luckDrawEntity;
	}
	public void setLuckDrawEntity(LuckDrawEntity luckDrawEntity) {
		this.luckDrawEntity = luckDrawEntity;
	}
	public Map<String, LuckDrawPrizeEntity> getHasPrizeMap() {
		return hasPrizeMap;
	}
	public void setHasPrizeMap(Map<String, LuckDrawPrizeEntity> hasPrizeMap) {
		this.hasPrizeMap = hasPrizeMap;
	}
	public LuckDrawPrizeEntity getPrizeEntity() {
		return prizeEntity;
	}
	public void setPrizeEntity(LuckDrawPrizeEntity prizeEntity) {
		this.prizeEntity = prizeEntity;
	}
	public List<LuckDrawRecordEntity> getRecordList() {
		return recordList;
	}
	public void setRecordList(List<LuckDrawRecordEntity> recordList) {
		this.recordList = recordList;
	}
	public List<LuckDrawPrizeEntity> getPrizeList() {
		return prizeList;
	}
	public void setPrizeList(List<LuckDrawPrizeEntity> prizeList) {
		this.prizeList = prizeList;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	
}
