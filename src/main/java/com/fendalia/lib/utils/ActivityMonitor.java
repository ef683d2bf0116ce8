/*
 * Tracks the app's activities through one set of lifecycle callbacks that install registers on the
 * Application. Each created activity that is not finishing goes into ActivityHolder.activities as
 * a weak reference, and destruction prunes that list. Pausing records the paused activity's simple
 * name and a flag in ActivityHolder. Pause and resume are also forwarded to the Adjust SDK, while
 * starts and stops move a shared counter.
 */
package com.fendalia.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.mellenex.support.ActivityHolder;
import com.fendalia.lib.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class ActivityMonitor {

    /**
     * Changed only by the start and stop callbacks below; zero means no activity is between
     * onStart and onStop.
     */
    public static int startedActivityCount;

    /**
     * Each call adds another callback set, so every event would then be handled once per call;
     * call it once per process.
     */
    public static void install(final Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                boolean debug = ActivityHolder.active;

                if (activity != null && !activity.isFinishing()) {

                    // The weak reference lets a destroyed activity be collected even if its entry
                    // is still in the list.
                    WeakReference reference = new WeakReference(activity);

                    ActivityHolder.activities.add(reference);

                }
                Logger.info("TAG-ActivityMonitor", "onCreate:" + activity.getClass().getSimpleName());
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                // Removes the destroyed activity and also any entry whose activity was already
                // collected, so cleared references do not pile up.
                Iterator it = ActivityHolder.activities.iterator();
                while (it.hasNext()) {
                    Activity mActivity = (Activity) ((WeakReference) it.next()).get();
                    if (mActivity == null || mActivity == activity) {
                        it.remove();
                    }
                }

                Logger.info("TAG-ActivityMonitor", "onActivityDestroyed:" + activity.getClass().getSimpleName());

            }

            @Override
            public final void onActivityPaused(Activity activity) {
                boolean debug = ActivityHolder.active;

                Logger.debugJoined("ActivityStackMgr", "last pause activity \uff1a"
                        + activity.getClass().getSimpleName());
                // active ends up true only when the last paused activity's canonical name
                // contains "com.clean".
                ActivityHolder.active = activity.getClass().getCanonicalName().contains("com.clean");
                // Overwritten on every pause, so after this runs it names the activity that paused
                // last.
                ActivityHolder.label = activity.getClass().getSimpleName();

                Adjust.onPause();
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                Adjust.onResume();
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }
        });
    }
}
