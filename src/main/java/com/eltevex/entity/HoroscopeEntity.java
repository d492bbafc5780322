/*
 * Serializable holder of plain string fields for one calendar day (what to avoid and what suits
 * it, the year's animal, weekday, lunar year and lunar date), each set and read through accessors
 * with no checks or conversion.
 */
package com.eltevex.entity;

import java.io.Serializable;

/**
 * One day of the lunar calendar as HoroscopeUtil reads it.
 */
public class HoroscopeEntity implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	private String avoid;
	private String animalsYear;
	private String weekday;
	private String suit;
	private String lunarYear;
	private String lunar;

	public String getAvoid() {
		return avoid;
	}

	public void setAvoid(String avoid) {
		this.avoid = avoid;
	}

	public String getAnimalsYear() {
		return animalsYear;
	}

	public void setAnimalsYear(String animalsYear) {
		this.animalsYear = animalsYear;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public String getSuit() {
		return suit;
	}

	public void setSuit(String suit) {
		this.suit = suit;
	}

	public String getLunarYear() {
		return lunarYear;
	}

	public void setLunarYear(String lunarYear) {
		this.lunarYear = lunarYear;
	}

	public String getLunar() {
		return lunar;
	}

	public void setLunar(String lunar) {
		this.lunar = lunar;
	}
}
