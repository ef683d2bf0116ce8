// Stand-in for Mintegral SDK internal com.mbridge.msdk.out.MBNativeHandler: only the members that com.mellenex.support.MintegralNativeAdMapper names, in branches no job runs.
package com.mbridge.msdk.out;

import android.view.View;

import java.util.List;

public class MBNativeHandler {
    public void registerView(View view, List views, Object campaign) {
    }

    public void unregisterView(View view, List views, Object campaign) {
    }
}
