/*
 * Builds Google Mobile Ads AdError instances from a code and a message, and stamps each with one
 * of two fixed domain strings. The nested AdErrorSource annotation has no members and is dropped
 * at compile time.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdErrorFactory {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdErrorSource {

    }

    @NonNull
    public static AdError mintegralError(int errorCode, @NonNull String message) {
        return new AdError(errorCode, message, "com.google.ads.mediation.mintegral");
    }

    @NonNull
    public static AdError mbridgeError(int errorCode, @NonNull String message) {
        return new AdError(errorCode, message, "com.mbridge.msdk");
    }
}
