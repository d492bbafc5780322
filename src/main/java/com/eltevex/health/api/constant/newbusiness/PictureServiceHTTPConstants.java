/*
 * Builds the picture search path template from two placeholder names.
 */
package com.eltevex.health.api.constant.newbusiness;

public class PictureServiceHTTPConstants {
	public static final String PARAM_CODE = "orgCode";

	public static final String PARAM_PICTURETYPE = "pictureType";

	/**
	 * With the names above this becomes searchPicture/{orgCode}/{pictureType}.
	 */
	public static final String SEARCHURL = "searchPicture/{" + PARAM_CODE
			+ "}/{" + PARAM_PICTURETYPE + "}";
}
