/*
 * Reports a push show event for the given type, tagged as a system notification.
 */
package com.fendalia.app.push;

import com.mellenex.support.PushStatisticsHelper;

public class DHelper {

    public static void reportShow(Integer pushType) {
        PushStatisticsHelper.reportPushAction(pushType, "_show", "system");
    }

}
