/*
 * Holds a date and time as separate public integer fields, weekday included.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class EitTime{
	public int year;
	public int month;
	public int day;
	public int hour;
	public int minute;
	public int second;
	public int weekday;
	public EitTime(){
	}

}
