package qmw.lib.http;

import org.apache.http.entity.StringEntity;

import com.google.gson.Gson;

public class HTTPUtil {

	/**
	 * The JSON of obj, Gson's field names as keys, as a UTF-8 application/json request body.
	 */
	public static StringEntity getStringEntity(Object obj) {
		StringEntity entity = new StringEntity(new Gson().toJson(obj), "UTF-8");
		entity.setContentType("application/json; charset=UTF-8");
		return entity;
	}
}
