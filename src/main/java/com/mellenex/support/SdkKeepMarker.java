/*
 * Empty final class annotated with KeepForSdk and carrying no members.
 */
package com.mellenex.support;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class SdkKeepMarker {
}
