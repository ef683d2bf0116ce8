/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. When
 * notifyOnChange is set, it reports each change first to the onForegroundChanged hook and then to
 * an optional listener. A start marks the app foreground at once. A stop asks the system for the
 * process importance, since another activity may still be visible. The other lifecycle callbacks
 * do nothing.
 */
package com.mellenex.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public boolean inForeground;

    /**
     * Off by default, so the state is tracked silently until a caller turns it on.
     */
    public boolean notifyOnChange;

    public Listener listener;

    public interface Listener {
        void onChanged(boolean inForeground);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Subclasses can return true so stop checks count the app as foreground whatever its process
     * importance.
     */
    public boolean isForceForeground() {
        return false;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Further starts while already in the foreground produce no event.
        if (!this.inForeground) {
            this.inForeground = true;
            if (this.notifyOnChange) {
                onForegroundChanged(true);
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        boolean isForeground = isAppInForeground();
        // Notifies only on a real change; with notifyOnChange off, the field still updates.
        if (this.inForeground != isForeground) {
            this.inForeground = isForeground;
            if (this.notifyOnChange) {
                onForegroundChanged(isForeground);
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onChanged(isForeground);
                }
            }
        }
    }

    public final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // 100 is IMPORTANCE_FOREGROUND
        return runningAppProcessInfo.importance == 100 || isForceForeground();
    }

    /**
     * Subclass hook, called before the listener.
     */
    public void onForegroundChanged(boolean inForeground) {
    }
}
