package com.fendalia.app;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as on a device: every installed package carries a signing certificate, but
 * the test host builds the app's PackageInfo from the manifest without one. This application,
 * named in robolectric.properties, gives the app package a certificate (the bytes of "abc") when
 * the app asks for its package manager, since the app's own start methods are final.
 */
public class SignedCleanApplication extends CleanApplication {

    @Override
    public PackageManager getPackageManager() {
        PackageManager packageManager = super.getPackageManager();
        shadowOf(packageManager).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("abc".getBytes(StandardCharsets.US_ASCII))};
        return packageManager;
    }
}
