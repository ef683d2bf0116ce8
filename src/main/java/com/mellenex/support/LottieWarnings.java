/*
 * Logs warnings under the tag "LOTTIE" only the first time each message text appears, and records
 * seen messages in the static set ListenerRegistry.registeredItems. init has an empty body.
 */
package com.mellenex.support;

import android.util.Log;

import java.util.HashSet;

public class LottieWarnings {

  public static final ListenerRegistry lottieLogger = new ListenerRegistry();

  public static void init() {
  }

  public static void warnOnce(String message) {
    HashSet loggedMessages = ListenerRegistry.registeredItems;
    // Duplicates are matched by message text alone and both overloads share the set, so a repeat
    // with a different cause is not logged again.
    if (!loggedMessages.contains(message)) {
      Log.w("LOTTIE", message, null);
      loggedMessages.add(message);
    }
  }

  public static void warnOnce(String message, Throwable cause) {
    HashSet loggedMessages = ListenerRegistry.registeredItems;
    if (!loggedMessages.contains(message)) {
      Log.w("LOTTIE", message, cause);
      loggedMessages.add(message);
    }
  }
}
