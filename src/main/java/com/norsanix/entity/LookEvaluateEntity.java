/*
 * Holds the scores and base comment of one evaluation together with paging fields for listing
 * evaluations; the class is not serializable and extends nothing. Scores are Strings, so adding
 * them up or ranking them needs parsing elsewhere.
 */
package com.norsanix.entity;

/**
 * 评价查看实体类
 *
 */
public class LookEvaluateEntity {
	private String attitude_score;//态度评分
	 private String base_comment; //基础评论
	 /**
	  * A boolean, so it starts false until set.
	  */
	 private boolean checked;// 是否选中
	 /**
	  * The paging fields are independent ints that all start at 0; no method here derives one from
	  * another, so whoever sets currentPage and pageSize also has to set startRow, totalPages and
	  * totalRows to match.
	  */
	 private int currentPage;
	 private String finished_score;//完成质量评分
	 private int pageSize;
	 private String punctual_score;//准时性评分
	 private String speciality_score;//专业度评分
	 private String speed_score;//速度评分
	 private int startRow;
	 private int totalPages;
	 private int totalRows;
	 /**
	  * Stored as its own String, not computed from the five scores above, so it can disagree with
	  * them if set separately.
	  */
	 private String total_score;//评分总分
	
	 
	 public String getAttitude_score() {
		return attitude_score;
	}
	public void setAttitude_score(String attitude_score) {
		this.attitude_score = attitude_score;
	}
	public String getBase_comment() {
		return base_comment;
	}
	public void setBase_comment(String base_comment) {
		this.base_comment = base_comment;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public String getFinished_score() {
		return finished_score;
	}
	public void setFinished_score(String finished_score) {
		this.finished_score = finished_score;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public String getPunctual_score() {
		return punctual_score;
	}
	public void setPunctual_score(String punctual_score) {
		this.punctual_score = punctual_score;
	}
	public String getSpeciality_score() {
		return speciality_score;
	}
	public void setSpeciality_score(String speciality_score) {
		this.speciality_score = speciality_score;
	}
	public String getSpeed_score() {
		return speed_score;
	}
	public void setSpeed_score(String speed_score) {
		this.speed_score = speed_score;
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
	public String getTotal_score() {
		return total_score;
	}
	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}
	 
	 

}
