/*
 * Reads the virus-scan white list, kept in preferences as a JSON array of strings, into a list. A
 * parse failure is logged, and the list keeps whatever entries were added before it.
 */
package com.mellenex.support;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;
import com.fendalia.lib.log.Logger;

import java.io.StringReader;
import java.util.ArrayList;

public class VirusWhiteListLoader {

    public static ArrayList loadWhiteList() {
        String whiteListStr = Prefs.getString("KEY_VIRUS_SCAN_WHITE_LIST", "", null);
        ArrayList list = new ArrayList<>();
        Gson gson = GsonUtils.gson;
        // With no shared Gson instance the list is returned empty without parsing.
        if (gson != null) {
            try {
                JsonElement element = JsonParser.parseString(new StringReader(whiteListStr));
                // A JSON null gives an empty list. A value that is not an array throws and ends up
                // in the catch.
                if (!(element instanceof JsonNull)) {
                    if (!(element instanceof JsonArray)) {
                        throw new IllegalStateException("Not a JSON Array: " + element);
                    }
                    for (JsonElement item : (JsonArray) element) {
                        // A null item adds null. Every other item is converted through Gson to a
                        // String.
                        Object value = item == null ? null : gson.fromJson(new JsonTreeReader(item), String.class);
                        list.add(Primitives.wrap(String.class).cast(value));
                    }
                }
            } catch (Exception e) {
                // Only the message is logged. Entries parsed before the failure stay in the
                // returned list.
                Logger.debugJoined("GsonUtils", e.getMessage());
            }
        }
        return list;
    }
}
