/*
 * Holds seven counters, one for each named page or area, as Strings that each start as "0", so an
 * object read before any setter call still yields "0" rather than null. Each method only reads or
 * replaces one counter. Nothing parses, adds or checks them, so a setter can store null or
 * non-numeric text.
 */
package com.norsanix.entity;

/**
 * 描述页面条目
 */

public class ScencePersonCountEntity {

    /**
     * Counts are text, so ordering or summing them needs parsing. For example, comparing "10" with
     * "9" as strings puts "10" first.
     */
    private String     firstPageCount="0";

    private String     homeScenceCount="0";

    private String     healthCenterCount="0";

    private String     squareCount="0";

    private String     magazineCount="0";

    private String     activityCenterCount="0";

    private String     theatreCount="0";

    public String getFirstPageCount() {
        return firstPageCount;
    }

    public void setFirstPageCount(String firstPageCount) {
        this.firstPageCount = firstPageCount;
    }

    public String getHomeScenceCount() {
        return homeScenceCount;
    }

    public void setHomeScenceCount(String homeScenceCount) {
        this.homeScenceCount = homeScenceCount;
    }

    public String getHealthCenterCount() {
        return healthCenterCount;
    }

    public void setHealthCenterCount(String healthCenterCount) {
        this.healthCenterCount = healthCenterCount;
    }

    public String getSquareCount() {
        return squareCount;
    }

    public void setSquareCount(String squareCount) {
        this.squareCount = squareCount;
    }

    public String getMagazineCount() {
        return magazineCount;
    }

    public void setMagazineCount(String magazineCount) {
        this.magazineCount = magazineCount;
    }

    public String getActivityCenterCount() {
        return activityCenterCount;
    }

    public void setActivityCenterCount(String activityCenterCount) {
        this.activityCenterCount = activityCenterCount;
    }

    public String getTheatreCount() {
        return theatreCount;
    }

    public void setTheatreCount(String theatreCount) {
        this.theatreCount = theatreCount;
    }
}
