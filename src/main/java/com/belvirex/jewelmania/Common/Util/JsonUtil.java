package com.belvirex.jewelmania.Common.Util;

import json.JsonObject;
import json.JsonSerializer;
import json.JsonSerializerBuilder;

public abstract class JsonUtil {

    /**
     * A null object gives an empty string, not the JSON text "null". The same holds for
     * toJsonCompact.
     */
    public static String toJsonString(JsonObject object)
    {
        if(object != null)
            return new JsonSerializerBuilder().configure().build().toJson(object);

        return "";
    }

    public static String toJsonCompact(JsonObject object)
    {
        if(object != null)
            return new JsonSerializer().toJson(object);

        return "";
    }
}
