package com.mellenex.support;

import android.view.View;

/** OMID AdSession handling class */
public abstract class OmidSessionBase {

  /** Start an ad session. */
  public abstract void start();

  /** Register an ad view. */
  public abstract void registerView(View adView);

  /** Finish an ad session. */
  public abstract void finish();

  /**
   * Create and retrieve an OMID AdSession.
   *
   * @throws IllegalStateException If the SDK is not activated
   */
  public static OmidSession createSession(
      SessionPartner partner, WebSession supplyWebview) {
    // Activation is read from the shared initializer at call time; no session is built while
    // inactive.
    if (!SdkInitializer.initState.initialized) {
      throw new IllegalStateException("Method called before OM SDK activation");
    } else {
      return new OmidSession(partner, supplyWebview);
    }
  }
}
