// Stand-in for Open Measurement SDK type ForegroundObserver (missing from the tree): only the members that com.mellenex.support.WebViewVisibilityTracker and com.mellenex.support.SdkManager and com.mellenex.support.SdkInitializer names, in branches no job runs.
package com.mellenex.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    public abstract void onForegroundChanged(boolean isForeground);

    public abstract boolean isForceForeground();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onChanged(boolean isForeground);
    }
}
