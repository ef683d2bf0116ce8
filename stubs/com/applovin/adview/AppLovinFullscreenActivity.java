// Stand-in for AppLovin SDK internal com.applovin.adview.AppLovinFullscreenActivity: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
