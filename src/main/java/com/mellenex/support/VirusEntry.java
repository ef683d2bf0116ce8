package com.mellenex.support;

import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * One installed app with a launcher entry, as listed by InstalledAppManager. selected marks an app
 * chosen in a list (notification whitelist, virus whitelist picker); whitelisted marks an app the
 * virus scan skips.
 */
public class VirusEntry {
    public String packageName;
    public String label;
    public Drawable icon;
    public boolean system;
    public boolean selected;
    public boolean whitelisted;

    public VirusEntry() {
    }

    /**
     * Key used to order apps by label: trimmed and lower-cased, null gives "".
     */
    public static String sortKey(String label) {
        if (label == null) {
            return "";
        }
        return label.trim().toLowerCase(Locale.ROOT);
    }
}
