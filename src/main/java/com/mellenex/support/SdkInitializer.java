/*
 * Performs one-time setup of the measurement SDK, guarded by the shared initState flag. It builds
 * a session observer with a Handler and the application context, and registers lifecycle callbacks
 * when that context is an Application. It caches the UI mode manager and display values, stores
 * the context, and then starts the session manager, which has its own separate guard.
 */
package com.mellenex.support;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

/**
 * Provides methods to invoke initialization of OMSDK.
 */
public final class SdkInitializer {
  public static final InitState initState = new InitState();

  /**
   * Initializes the Open Measurement SDK with the application context. Successive invocations are
   * ignored.
   * @param context Context whose application context is used.
   */
  public static void init(final Context context) {
    InitState state = initState;
    final Context applicationContext = context.getApplicationContext();
    // A null application context throws here, before any state changes.
    Preconditions.checkNotNull(applicationContext, "Application Context cannot be null");

    if (!state.initialized) {
      // The flag is set before the setup work, so a second call returns at once even if a later
      // step threw.
      state.initialized = true;

      AdSessionManager adSessionManager = AdSessionManager.getInstance();
      UnusedStubA stub = new UnusedStubA();
      // A Handler created this way binds to the calling thread's Looper, so init must run on a
      // thread that has one, such as the main thread.
      Handler handler = new Handler();
      adSessionManager.context = new SessionObserver(handler, applicationContext, stub, adSessionManager);

      WebViewVisibilityTracker tracker = WebViewVisibilityTracker.INSTANCE;
      boolean isApplication = applicationContext instanceof Application;
      // Only an Application context can register lifecycle callbacks; with any other context the
      // tracker receives no activity events.
      if (isApplication) {
        ((Application) applicationContext).registerActivityLifecycleCallbacks(tracker);
      }

      UiModeHolder.uiModeManager = (UiModeManager) applicationContext.getSystemService(Context.UI_MODE_SERVICE);

      com.iab.omid.library.vungle.utils.a.c = applicationContext.getResources().getDisplayMetrics().density;
      com.iab.omid.library.vungle.utils.a.a_4 = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);

      com.iab.omid.library.vungle.utils.b.a(applicationContext);

      AppContextHolder2.INSTANCE.context = applicationContext.getApplicationContext();

      SessionManager sessionManager = SessionManager.INSTANCE;
      // This separate flag means the session manager is started at most once, even if it was
      // already started elsewhere.
      if (!sessionManager.initialized) {
        AppStateObserver observer = sessionManager.observer;
        if (isApplication) {
          ((Application) applicationContext).registerActivityLifecycleCallbacks(observer);
        }
        observer.listener = sessionManager;
        observer.registered = true;
        // The state is computed once, stored on the observer, passed to onStateChanged and then
        // copied into sessionManager.state. The listener and registered fields are set just before
        // this.
        observer.onStateChanged(observer.state = observer.computeState());
        sessionManager.state = observer.state;
        sessionManager.initialized = true;
      }
    }
  }
}
