/*
 * Bundles the list of feedback types and the list of feedback options into one object; the setters
 * keep the given list references as they are, and a list never set stays null.
 */
package com.norsanix.entity;

import java.util.List;

public class FeedbackDto {
	
	
	private List<FeedbackTypeEntity> feedbackTypeList;
	private List<FeedbackOptionEntity> feedbackOptionList;
	public List<FeedbackTypeEntity> getFeedbackTypeList() {
		return feedbackTypeList;
	}
	public void setFeedbackTypeList(List<FeedbackTypeEntity> feedbackTypeList) {
		this.feedbackTypeList = feedbackTypeList;
	}
	public List<FeedbackOptionEntity> getFeedbackOptionList() {
		return feedbackOptionList;
	}
	public void setFeedbackOptionList(List<FeedbackOptionEntity> feedbackOptionList) {
		this.feedbackOptionList = feedbackOptionList;
	}
	

}
