// Stand-in for Google UMP (User Messaging Platform): no consent form is ever required; after an info update ads may be requested (remembered across launches).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent state is a stored flag set on the first info update. No server is asked and the failure
 * listener is never called, unlike the real UMP.
 */
public class ConsentInformation {
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    public boolean canRequestAds() {
        return prefs.getBoolean("updated", false);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         final OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        prefs.edit().putBoolean("updated", true).apply();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
