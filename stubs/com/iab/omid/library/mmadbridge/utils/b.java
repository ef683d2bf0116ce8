// Stand-in for Open Measurement SDK internal com.iab.omid.library.mmadbridge.utils.b: only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.iab.omid.library.mmadbridge.utils;

import android.content.Context;

public class b {
    public static void a(Context context) {
    }
}
