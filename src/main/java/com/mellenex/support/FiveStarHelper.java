/*
 * Decides whether the rating prompt may show. The store app must be installed and no rating may
 * have been given. After that, one prompt is allowed each time a stored attempt counter reaches a
 * server-set interval, which defaults to 5.
 */
package com.mellenex.support;

import com.fendalia.lib.log.Logger;

public class FiveStarHelper {

    public static boolean shouldShowRating() {
        if (!AttributionUtils.isPackageInstalled("com.android.vending")) {
            Logger.debugJoined("FiveStarShowHelper", "用户未安装谷歌应用商店，不展示五星弹窗");
            return false;
        }

        boolean scored = Prefs.getBoolean("user_already_scored", null, false);

        if (scored) {
            Logger.debugJoined("FiveStarShowHelper", "用户已经对产品进行了评价，不展示五星弹窗");
            return false;
        }

        // With the default interval of 5 and a counter of 0, calls one to five return false and
        // store 1 to 5; the sixth call returns true and stores 0.
        int showCount = Prefs.getInt(0, "five_star_show_count", null);
        //服务端下发的尝试弹窗的次数间隔，默认为5
        int serverShowInterval = Prefs.getInt(5, "five_star_server_interval_count", null);

        if (showCount < serverShowInterval) {
            //小于服务端的展示五星评价次数，更新弹窗展示次数，不展示。
            showCount++;

            Logger.debugJoined("FiveStarShowHelper", SpanUtils.concatInt("当前五星弹窗展示次数在间隔内，不展示，尝试展示次数为：", showCount));
            Prefs.putInt(showCount, "five_star_show_count", null);
            return false;
        } else {
            Logger.debugJoined("FiveStarShowHelper", "满足五星弹窗展示条件，重置尝试弹窗次数");
            //满足展示条件时，重置计数器，展示
            Prefs.putInt(0, "five_star_show_count", null);
            return true;
        }
    }
}
