package com.mellenex.support;

import com.fendalia.lib.log.Logger;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * JSON to object and back with Gson. Fields annotated with JsonKey use that key, others their
 * own name. A malformed text gives null.
 */
public final class JsonMapper {

    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            JsonKey key = field.getAnnotation(JsonKey.class);
            return key != null ? key.value() : field.getName();
        }
    }).create();

    private JsonMapper() {
    }

    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Logger.debugJoined("JsonMapper", "fromJson failed: " + e);
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
