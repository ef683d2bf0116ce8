/*
 * Static helper that puts a key and value into the "ext" child object of a JSON parameter,
 * creating and attaching that child when it is absent.
 */
package com.mellenex.support;

import org.json.JSONObject;

/**
 * 扩展字段
 */
public class JsonExtHelper {

    /**
     * 添加ext字段
     */
    public static void putExt(JSONObject param, String key, Object value) {
        // A null param is silently ignored.
        if (param == null) {
            return;
        }
        try {
            JSONObject extJsonObject = null;
            // If "ext" exists but is not a JSON object, getJSONObject throws and the catch
            // swallows it, so nothing is written.
            if (param.has("ext")) {
                extJsonObject = param.getJSONObject("ext");
            } else {
                extJsonObject = new JSONObject();
                param.put("ext", extJsonObject);
            }
            if (extJsonObject != null) {
                extJsonObject.put(key, value);
            }
        } catch (Exception ignore) {
        }
    }
}
