// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.utils.b: only the members that com.mellenex.support.DebuggerActivityCallback names, in branches no job runs.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b {
    public interface a {
        void onActivityCreated(Activity activity);
    }
}
