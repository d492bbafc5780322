/*
 * Holds the region lookup paths. Fixed paths cover the full list and provinces, and templates
 * narrow to cities by provinceCode and to counties by cityCode.
 */
package com.eltevex.health.api.constant.business;

/*
 * **城市列表查询时，接口给出的HTTP常量
 * 
 * 
 */
public class ProvincesAndCitysServiceHTTPConstants {
	public final static String URL="searchProvincesAndCitys";
	
	public final static String SEARCHALLPROVINCE="searchAllProvince";
	
	public final static String PROVINCEOCDE="provinceCode";
	
	/**
	 * Filled through PROVINCEOCDE, whose value matches the segment name.
	 */
	public final static String SEARCHCITYBYPROVINCESCODE="searchCityByProvincesCode/{provinceCode}";
	
	public final static String CITYCODE="cityCode";
	
	/**
	 * Filled through CITYCODE.
	 */
	public final static String SEARCHCOUNTYBYCITYCODE="searchCountyByCityCode/{cityCode}";
	
}
