package com.veldavio.beautiful.util;

public class GsonUtil {

    /**
     * Writes the object as JSON with the shared GsonExt.gson, so request bodies and stored values
     * use the same settings as parsing.
     */
    public static String gToJson(Object object) {
        return GsonExt.INSTANCE.getGson().toJson(object);
    }
}
