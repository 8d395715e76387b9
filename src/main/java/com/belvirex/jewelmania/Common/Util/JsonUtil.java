/*
 * Serializes a Gson JsonObject to text, indented across lines by toJsonString or on one line by
 * toJsonCompact; a null object yields an empty string.
 */
package com.belvirex.jewelmania.Common.Util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public abstract class JsonUtil {

    public static String toJsonString(JsonObject object)
    {
        if(object != null)
            return new GsonBuilder().setPrettyPrinting().create().toJson(object);

        return "";
    }

    public static String toJsonCompact(JsonObject object)
    {
        if(object != null)
            return new Gson().toJson(object);

        return "";
    }
}
