/*
 * Sets up the OMID environment and app-state tracking once, using the application context. The
 * shared initState flag gates the setup, so later calls only fetch and check the context. Setup
 * attaches a SettingsObserver, registers lifecycle callbacks when the context is an Application,
 * captures system services and display values, and starts AppStateTracker.
 */
package com.mellenex.support;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

public final class AdSdkInitializer {

    public static final ActivationState initState = new ActivationState();

    public static void init(Context context) {
        ActivationState state = initState;
        Context applicationContext = context.getApplicationContext();
        OmidChecks.checkNotNull(applicationContext, "Application Context cannot be null");
        // Only the first call does the setup
        if (!state.enabled) {
            state.enabled = true;
            OmidEnvironment environment = OmidEnvironment.getInstance();
            SettingsReader reader = new SettingsReader();
            // The no-argument Handler binds to the calling thread's Looper, so init needs a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();
            environment.observer = new SettingsObserver(handler, applicationContext, reader, environment);
            LifecycleTracker tracker = LifecycleTracker.instance;
            boolean isApplication = applicationContext instanceof Application;
            // Activity lifecycle callbacks can only be registered on an Application, so other
            // contexts skip this step.
            if (isApplication) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(tracker);
            }
            DeviceInfo.uiModeManager = (UiModeManager) applicationContext.getSystemService(Context.UI_MODE_SERVICE);
            com.iab.omid.library.mmadbridge.utils.a.c = applicationContext.getResources().getDisplayMetrics().density;
            com.iab.omid.library.mmadbridge.utils.a.a_4 = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            com.iab.omid.library.mmadbridge.utils.b.a(applicationContext);
            ContextHolder contextHolder = ContextHolder.instance;
            contextHolder.applicationContext = applicationContext.getApplicationContext();
            AppStateTracker stateTracker = AppStateTracker.instance;
            // AppStateTracker keeps its own started flag, which is checked separately from
            // initState.
            if (!stateTracker.started) {
                LifecycleWatcher watcher = stateTracker.lifecycleWatcher;
                if (isApplication) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(watcher);
                }
                // The listener and the active flag are set before the initial state is computed
                // and pushed through onStateChanged; that same state is then copied into
                // currentState.
                watcher.listener = stateTracker;
                watcher.active = true;
                watcher.onStateChanged(watcher.state = watcher.computeState());
                stateTracker.currentState = watcher.state;
                stateTracker.started = true;
            }
        }
    }

}
