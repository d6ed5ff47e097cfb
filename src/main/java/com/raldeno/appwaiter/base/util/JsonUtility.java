package com.raldeno.appwaiter.base.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtility {

	public static <T> T fromJson(String json, Class<T> cls) {
		try {
			return new Gson().fromJson(json, cls);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
