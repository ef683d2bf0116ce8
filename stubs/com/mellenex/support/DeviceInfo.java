// Stand-in for Open Measurement SDK type DeviceInfo (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

import android.app.UiModeManager;

public final class DeviceInfo {
    public static UiModeManager uiModeManager;
}
