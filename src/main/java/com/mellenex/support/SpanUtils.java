/*
 * Static helpers that join strings, build StringBuilders and forward text to ad and measurement
 * loggers, plus an attribution listener and an object-stream provider. Helpers that start from new
 * StringBuilder(text) throw NullPointerException when the first string is null. concatTwo,
 * concatThree and the helpers that start from an empty builder turn null into the text null.
 */
package com.mellenex.support;

import androidx.fragment.app.Fragment;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.applovin.mediation.adapters.ByteDanceMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.measurement.internal.zzge;
import com.fendalia.app.pu.PushManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SpanUtils implements OnAttributionChangedListener, MessageSchedulerFactory.ObjectStreamProvider{
    /**
     * Logs the builder's whole contents after the append, not just text, and leaves the caller's
     * builder changed.
     */
    public static void appendAndLogGoogle(StringBuilder builder, String text, GoogleMediationAdapter adapter) {
        builder.append(text);
        adapter.log(builder.toString());
    }

    public static String joinThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static void logMeasurementWarning(zzge measurement, String message) {
        // Passes the message unchanged through the zzay, zzk and zza chain; logMeasurementError
        // differs only in calling zzd.
        measurement.zzay().zzk().zza(message);
    }

    /**
     * Example: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Int arithmetic wraps on overflow. Example: "ab" hashes to 3105, so addend 1 and multiplier 2
     * give 6212.
     */
    public static int hashStep(String text, int addend, int multiplier) {
        return (text.hashCode() + addend) * multiplier;
    }

    // The int is the builder's initial capacity, not a value to append.
    public static String withCapacity(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }

    /**
     * toHexString prints the unsigned two's complement form, so 255 gives ff and -1 gives
     * ffffffff; the method returns the whole builder's text.
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String concatInt(String text, int value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static String concatLong(String text, long value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is appended through its toString, or as null when the reference is null.
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatObject(String text, Object value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatWithChar(String first, String second, char last) {
        return new StringBuilder(first).append(second).append(last).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Mutates the passed builder and returns all of its text; appendTwo and appendThree follow the
     * same rule.
     */
    public static String appendWithChar(StringBuilder builder, String text, char last) {
        builder.append(text);
        builder.append(last);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Example: ("a", 1, "b", 2, "c") gives a builder holding a1b2c, returned so that callers can
     * keep appending.
     */
    public static StringBuilder builderWithInts(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }

    public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Each single map call locks the map, but iterating over it still requires the caller to hold
     * the map's lock.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap<>());
    }

    public static void logMeasurementError(zzge measurement, String message) {
        measurement.zzay().zzd().zza(message);
    }

    /**
     * The tag, although it is the last parameter, is passed first to aa.a, with the value appended
     * to text as the second argument.
     */
    public static void logMbridgeInt(String text, int value, String tag) {
        com.mbridge.msdk.foundation.tools.aa.a(tag, new StringBuilder(text).append(value).toString());
    }

    /**
     * Same argument order as logMbridgeInt, with the throwable appended through its toString.
     */
    public static void logMbridgeThrowable(String text, Throwable error, String tag) {
        com.mbridge.msdk.foundation.tools.aa.d(tag, new StringBuilder(text).append(error).toString());
    }

    public static void appendAndLogByteDance(StringBuilder builder, String text, ByteDanceMediationAdapter adapter) {
        builder.append(text);
        adapter.log(builder.toString());
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Every attribution change starts the permanent notification with a null argument, before
        // the push checks run and regardless of their outcome.
        PermanentNotificationManager.getInstance().startForegroundNotification(null);
        // The or short-circuits, so checkUploadPolicy and the preference read for its first
        // argument run only when isPlusEnabled is false.
        if (PushConfigStore.isPlusEnabled() || AttributionUtils.checkUploadPolicy(Prefs.getInt(0, "key_push_xns_enable", "push_global_config_file"), "TAG_PushMgr", "XNS")) {
            String scene = PushManager.triggerScene;
        }
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // Delegates to MessageSchedulerFactory; any IOException from that call propagates to the
        // caller.
        return MessageSchedulerFactory.createObjectInputStream(inputStream);
    }
}
