/*
 * Maps integer feature codes to type names, filled once in the static initializer. It also
 * declares three source-only marker annotations that vanish after compilation.
 */
package com.mellenex.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class NotificationTypeMap {
    /**
     * Raw map with boxed Integer keys. Codes 2 to 4 have no entry, so get returns null for them.
     * Both 12 and 13 give "residual", so a name does not identify one code.
     */
    public static final HashMap typeNames = new HashMap();

    static {
        typeNames.put(1, "junk_clean");
        typeNames.put(5, "notification_clean");
        typeNames.put(6, "wifi_safe");
        typeNames.put(7, "duplicate_file");
        typeNames.put(8, "big_file");
        typeNames.put(9, "video_clean");
        typeNames.put(10, "whatsapp");
        typeNames.put(11, "virus_scan");
        typeNames.put(12, "residual");
        typeNames.put(13, "residual");
        typeNames.put(14, "photo_clean");
        typeNames.put(15, "photo_compress");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeCode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeKind {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeFlag {
    }
}
