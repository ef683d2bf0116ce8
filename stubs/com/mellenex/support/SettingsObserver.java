// Stand-in for Open Measurement SDK type SettingsObserver (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

import android.content.Context;
import android.os.Handler;

public class SettingsObserver {
    public SettingsObserver(Handler handler, Context context, SettingsReader reader, OmidEnvironment environment) {
    }
}
