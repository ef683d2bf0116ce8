/*
 * Decides whether the device looks like a given vendor ROM by matching the lower-cased
 * manufacturer and brand against known name fragments. Any unknown name falls back to a plain
 * substring test.
 */
package com.mellenex.support;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Tells the vendor ROM family ("MIUI", "EMUI", "OPPO", "VIVO") from the build's manufacturer and
 * brand.
 */
public final class RomDetector {

    private RomDetector() {
    }

    public static boolean isRom(String rom) {
        if (TextUtils.isEmpty(rom)) {
            return false;
        }
        // Joining both fields lets a match in either the manufacturer or the brand count.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        switch (rom.toUpperCase(Locale.ROOT)) {
            case "MIUI":
                return maker.contains("xiaomi") || maker.contains("redmi");
            case "EMUI":
                return maker.contains("huawei") || maker.contains("honor");
            case "OPPO":
                return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
            case "VIVO":
                return maker.contains("vivo");
            default:
                // For any other name, for example "samsung", the check is a case-insensitive
                // substring test on the joined text.
                return maker.contains(rom.toLowerCase(Locale.ROOT));
        }
    }
}
