/*
 * Holds five key strings in a shared static list, filled when the class loads in a fixed order
 * from top50 down to top10.
 */
package com.mellenex.support;

import java.util.ArrayList;

public class AcThresholdKeys {
    public static final ArrayList<String> thresholdKeys = new ArrayList<>(5);

    static {
        thresholdKeys.add("key_ac_statist_top50_threshold");
        thresholdKeys.add("key_ac_statist_top40_threshold");
        thresholdKeys.add("key_ac_statist_top30_threshold");
        thresholdKeys.add("key_ac_statist_top20_threshold");
        thresholdKeys.add("key_ac_statist_top10_threshold");
    }
}
