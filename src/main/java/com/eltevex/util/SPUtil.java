package com.eltevex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's local store: plain values and objects kept as JSON in one SharedPreferences file.
 */
public class SPUtil {
	private static final String SP_NAME = "eltevex";
	private SharedPreferences sp;
	private Gson gson = new Gson();

	public SPUtil(Context context) {
		sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public String getValue(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public int getValue(String key, int defValue) {
		return sp.getInt(key, defValue);
	}

	public void setValue(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public void setValue(String key, int value) {
		sp.edit().putInt(key, value).commit();
	}

	/**
	 * Returns null when nothing is stored under the key.
	 */
	public <T> T getObject(String key, Class<T> clazz) {
		String json = sp.getString(key, null);
		if (json == null) {
			return null;
		}
		return gson.fromJson(json, clazz);
	}

	public void setObjct(String key, Object object) {
		sp.edit().putString(key, gson.toJson(object)).commit();
	}

	public void remove(String key) {
		sp.edit().remove(key).commit();
	}
}
