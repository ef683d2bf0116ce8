// Stand-in for Google UMP (User Messaging Platform): consent information per app; no form is required, so the dismiss listener is told at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    /**
     * The consent state lives in the app's preferences, so every instance sees the same state.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
