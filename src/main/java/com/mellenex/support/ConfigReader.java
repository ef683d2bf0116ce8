/*
 * Reads line-based config from one of two asset files and pulls out a Base64-encoded cn value from
 * the [qdas] section.
 */
package com.mellenex.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConfigReader {

    public static ConfigReader instance;
    public ArrayList items;

    /**
     * Scans for the [qdas] marker, then returns the first later line starting with cn=,
     * Base64-decoded into a string with the platform charset. Example: lines "a", "[qdas]", "x=1",
     * "cn=QUJD" give "ABC". A null list gives "" and no match gives null. Once the marker is seen,
     * matches in any later section also count.
     */
    public static String parseCn(List list) {
        String masterUrl = "";
        if (list == null) {
            return "";
        }
        Iterator it = list.iterator();
        boolean found = false;
        String val = null;
        while (true) {
            if (it.hasNext()) {
                String next = (String) it.next();
                if (next.equals("[qdas]")) {
                    found = true;
                    continue;
                } else if (found && next.startsWith("cn=")) {
                    val = next.substring("cn=".length());
                    break;
                }
            } else {
                break;
            }
        }
        if (!TextUtils.isEmpty(val)) {
            NumberFormat numberFormat = StorageUtils.sizeFormat;
            val = !TextUtils.isEmpty(val) ? new String(Base64.decode(val, 0)) : masterUrl;
        }
        return val;
    }

    /**
     * Index 0 opens the base asset and any other value opens the .i18n variant. A missing asset
     * returns null instead of throwing, so callers must check for null.
     */
    public static ArrayList loadConfigFile(int i, Context context) {
        InputStream inputStream;
        try {
            if (i == 0) {
                inputStream = context.getAssets().open("o_c_n_t_c_f.dat");
            } else {
                inputStream = context.getAssets().open("o_c_n_t_c_f.dat.i18n");
            }
        } catch (java.io.IOException e) {
            inputStream = null;
        }
        if (inputStream == null) {
            return null;
        }
        return StorageUtils.readLines(new InputStreamReader(inputStream));

    }
}
