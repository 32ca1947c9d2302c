/*
 * Serializes objects to JSON through one shared Gson instance and returns an empty string for
 * null.
 */
package com.garrilix.common.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static Gson gson = new Gson();

    public static String toJson(Object object) {
        if (object != null) {
            return gson.toJson(object);
        }
        return "";
    }
}
