/*
 * Holds string action keys for resource search, read history, assts save and delete, and
 * read-count updates. Callers match on the exact value strings.
 */
package com.eltevex.health.api.constant.newbusiness;

public class ResourceServiceHTTPConstants {
	public final static String SEARCHRESOUCEBYTYPEANDMUSIC = "searchResourceByTypeAndMusic";
	/**
	 * The value keeps the spelling saveMusicHoistory, and lookups match that exact string.
	 */
	public final static String SAVEMUSICHISTORY = "saveMusicHoistory";
	public final static String SEARCHRESOUCEBYTYPE = "searchResourceByType";
	public final static String SAVEHISTORY = "saveHoistory";

	public final static String SEARCHRESOURCEREAD = "searchResourceRead";
	public final static String SAVERESOURCEASSTS = "saveResourceAssts";
	public final static String DELRESOURCEASSTS = "delResourceAssts";
	public final static String SEARCHRESOURANDRESOURCEREADBYTYPE = "searchResourceAndResourceReadByType";
	/**
	 * Despite the UPDATE prefix, the string sent is modifyCount.
	 */
	public final static String UPDATEREADCOUNT = "modifyCount";

}
