/*
 * Empty interface, declaring no members, that carries the KeepForSdk annotation.
 */
package com.mellenex.support;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkKeepInterface {
}
