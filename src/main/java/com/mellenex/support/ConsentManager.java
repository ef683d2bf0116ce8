/*
 * Wraps the consent information that the User Messaging Platform library returns for a context,
 * and declares a listener type for consent form errors.
 */
package com.mellenex.support;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        // The consent information is fetched once, here, and kept in a final field for the
        // manager's lifetime.
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    // To handle consent form errors
    public interface ConsentFormErrorListener {
        void onConsentFormError(FormError error);
    }
}
