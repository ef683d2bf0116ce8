/*
 * Static lookup tables from numeric push type keys to drawable and layout resources. A static
 * block builds iconMap, keyed by home id, whose inner map pairs each entry of iconKeys with the
 * drawable at the same index in the matching row of iconDrawables. It also builds pushIconMap,
 * keyed by notification id, which pairs push ids with notification layouts. getIconResource maps a
 * push message type straight to a drawable.
 */
package com.mellenex.support;

import com.ludashi.clean.R;

import java.util.HashMap;

public class IconResources {
    public static final HashMap iconMap;
    /**
     * Must stay index-aligned with each row of iconDrawables: 11001 pairs with ic_home_fc1, 11007
     * with ic_home_fc7, and so on.
     */
    public static final int[] iconKeys = {11001, 11007, 11006, 22002, 11003, 22003, 11008, 22007, 11009, 11010};
    public static final int[] homeIds = {1001};
    public static final int[][] iconDrawables = {new int[]{R.drawable.ic_home_fc1, R.drawable.ic_home_fc7, R.drawable.ic_home_fc8, R.drawable.ic_push_fc_12, R.drawable.ic_home_fc11, R.drawable.ic_push_fc_13, R.drawable.ic_home_fc9, R.drawable.ic_push_low_storage, R.drawable.ic_home_fc14, R.drawable.ic_home_fc15}};
    public static final int[] pushIds = {1002};
    public static final int[] notificationIds = {1001};
    public static final HashMap pushIconMap = new HashMap();
    public static final int[][] notificationLayouts = {new int[]{R.layout.notification_push_big_01}};

    static {
        iconMap = new HashMap();
        int homeRow = 0;
        // Builds one inner map per home id from row homeRow of iconDrawables, so iconDrawables needs one
        // row for each entry in homeIds.
        for (int homeId : homeIds) {
            HashMap icons = new HashMap();
            for (int keyIndex = 0; keyIndex < iconKeys.length; keyIndex++) {
                icons.put(Integer.valueOf(iconKeys[keyIndex]), Integer.valueOf(iconDrawables[homeRow][keyIndex]));
                // Puts the same inner map again on each pass, so the result is still one entry per
                // home id.
                iconMap.put(Integer.valueOf(homeId), icons);
            }
            homeRow++;
        }
        int notificationRow = 0;
        for (int notificationId : notificationIds) {
            HashMap layouts = new HashMap();
            // Fixed at one pass, so only pushIds[0] and the first layout of each row are read.
            for (int pushIndex = 0; pushIndex < 1; pushIndex++) {
                int layout = notificationLayouts[notificationRow][pushIndex];
                layouts.put(Integer.valueOf(pushIds[pushIndex]), Integer.valueOf(layout));
                pushIconMap.put(Integer.valueOf(notificationId), layouts);
            }
            notificationRow++;
        }
    }

    /**
     * Covers only the 11xxx types; 22002, 22003 and 22007 from iconKeys return -1 here, as does
     * any unknown type.
     */
    public static int getIconResource(PushMessage pushMessage) {
        switch (pushMessage.getPushType()) {
            case 11001:
                return R.drawable.ic_home_fc1;
            case 11003:
                return R.drawable.ic_home_fc11;
            case 11006:
                return R.drawable.ic_home_fc8;
            case 11007:
                return R.drawable.ic_home_fc7;
            case 11008:
                return R.drawable.ic_home_fc9;
            case 11009:
                return R.drawable.ic_home_fc14;
            case 11010:
                return R.drawable.ic_home_fc15;
            default:
                return -1;
        }
    }
}
