/*
 * Holds the single action key for listing scence music.
 */
package com.eltevex.health.api.constant.newbusiness;

public class ScenceMusicServiceHTTPConstant {

	public static final String SEARCHALLSCENCEMUSIC="searchScenceMusic";
}
