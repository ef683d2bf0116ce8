// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.utils.j: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.sdk.utils;

import android.content.Context;

public class j {
    public static void a(Context context) {
    }
}
