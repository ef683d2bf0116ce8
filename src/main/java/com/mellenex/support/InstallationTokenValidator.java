/*
 * Decides whether a Firebase installation entry needs a new token. It compares values read from
 * the entry against the injected clock plus a one-hour margin.
 */
package com.mellenex.support;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class InstallationTokenValidator {

    /**
     * Equals 3600 seconds.
     */
    public static final long expirationSeconds = TimeUnit.HOURS.toSeconds(1L);

    /**
     * Matches a string that starts with 'A' followed by exactly 38 letters, digits, underscores or
     * hyphens, 39 characters in all; \A and \z anchor the whole input.
     */
    public static final Pattern validTokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final Clock clock;

    public static InstallationTokenValidator instance;

    public InstallationTokenValidator(SystemClock2 clock) {
        this.clock = clock;
    }

    /**
     * True when the entry has no token or its token runs out within the next hour.
     */
    public final boolean isExpired(@NonNull com.google.firebase.installations.local.c installationPref) {
        // TextUtils.isEmpty treats null and the empty string alike, so either one counts as
        // expired.
        if (TextUtils.isEmpty(installationPref.a())) {
            return true;
        }
        // Worked case: a clock reading of 1,000,000 ms gives 1000 s and a threshold of 4600; if
        // g() plus b() is 4599 the entry is expired, and at 4600 it is not.
        return installationPref.g()
                + installationPref.b()
                < TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeMillis()) + expirationSeconds;
    }


}
