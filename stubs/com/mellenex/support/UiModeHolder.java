// Stand-in for Open Measurement SDK type UiModeHolder (missing from the tree): only the members that com.mellenex.support.SdkInitializer and com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

import android.app.UiModeManager;

public final class UiModeHolder {
    public static UiModeManager uiModeManager;
}
