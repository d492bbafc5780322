/*
 * Serializable holder for one day's weather: date and week, current and daily temperature, weather
 * text, day picture and night picture URL, wind, location, and a PM2.5 number with its text
 * description. Values are kept exactly as set, with no parsing, range checks or defaults beyond
 * Java's own (null for strings, 0 for the int).
 */
package com.eltevex.entity;

import java.io.Serializable;

/**
 * One day's weather as MapUtil reads it from the weather service; cached inside WeatherEntity.
 */
public class WeatherDetailEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String date;
	private String week;
	/**
	 * Both temperatures are strings, so any unit or range text stays exactly as the caller passed
	 * it.
	 */
	private String tempertureNow;
	private String tempertureOfDay;
	private String weather;
	private String picture;
	private String nightPictureUrl;
	private String wind;
	private String location;
	/**
	 * The PM2.5 reading is an int, unlike the other values, and is set apart from
	 * pmTwoPointFiveDesc, so nothing keeps the number and its description in step.
	 */
	private int pmTwoPointFive;
	private String pmTwoPointFiveDesc;

	public void setDate(String date) {
		this.date = date;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getTempertureNow() {
		return tempertureNow;
	}

	public void setTempertureNow(String tempertureNow) {
		this.tempertureNow = tempertureNow;
	}

	public String getTempertureOfDay() {
		return tempertureOfDay;
	}

	public void setTempertureOfDay(String tempertureOfDay) {
		this.tempertureOfDay = tempertureOfDay;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setNightPictureUrl(String nightPictureUrl) {
		this.nightPictureUrl = nightPictureUrl;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPmTwoPointFive(int pmTwoPointFive) {
		this.pmTwoPointFive = pmTwoPointFive;
	}

	public String getPmTwoPointFiveDesc() {
		return pmTwoPointFiveDesc;
	}

	public void setPmTwoPointFiveDesc(String pmTwoPointFiveDesc) {
		this.pmTwoPointFiveDesc = pmTwoPointFiveDesc;
	}
}
