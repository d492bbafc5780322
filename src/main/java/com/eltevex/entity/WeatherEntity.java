/*
 * Serializable holder for an array of WeatherDetailEntity values. The setter stores, and the
 * getter returns, the array reference itself.
 */
package com.eltevex.entity;

import java.io.Serializable;

public class WeatherEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private WeatherDetailEntity[] weatherInfs;

	public WeatherDetailEntity[] getWeatherInfs() {
		return weatherInfs;
	}

	public void setWeatherInfs(WeatherDetailEntity[] weatherInfs) {
		this.weatherInfs = weatherInfs;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
