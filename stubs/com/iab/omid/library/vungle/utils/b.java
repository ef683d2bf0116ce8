// Stand-in for Open Measurement SDK internal com.iab.omid.library.vungle.utils.b: only the members that com.mellenex.support.SdkInitializer and com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.iab.omid.library.vungle.utils;

import android.content.Context;

import com.mellenex.support.DeviceStatus;

public class b {
    public static DeviceStatus a = DeviceStatus.UNKNOWN;

    public static void a(Context context) {
    }
}
