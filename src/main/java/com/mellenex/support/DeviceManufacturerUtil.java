/*
 * Reports whether Build.MANUFACTURER is lge or samsung; Locale.ENGLISH keeps the lowercasing
 * independent of the device's default locale.
 */
package com.mellenex.support;

import android.os.Build;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DeviceManufacturerUtil {

  public static boolean isLgeOrSamsung() {
    return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("lge")
        || Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("samsung");
  }
}
