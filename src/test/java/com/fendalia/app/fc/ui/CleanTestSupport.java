package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the cleaning screen tests. */
public final class CleanTestSupport {
    private CleanTestSupport() {
    }

    /**
     * Gives the app all-files access, which the file functions ask for from API 30, and the
     * package visibility the manifest asks for (leftover folders are told by missing packages).
     */
    static void grantAllFilesAccess() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.QUERY_ALL_PACKAGES");
        if (android.os.Environment.getExternalStorageDirectory() != null) {
            org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Puts the ads back to a fresh start (SDKs not initialized, no ads loaded). AdManager keeps
     * this in statics, and Robolectric keeps app statics between tests of one run, so an earlier
     * test that initialized the ad SDKs would otherwise make these screens open interstitials and
     * the big native ad before the result list.
     */
    public static void freshAdState() {
        com.fendalia.app.ad.AdManager.instance = null;
        com.fendalia.app.ad.AdManager.sdkInitStarted = false;
        com.fendalia.app.ad.AdManager.applovinInitialized.set(false);
        com.fendalia.app.ad.AdManager.admobInitialized.set(false);
    }

    /**
     * Shows the activity's window, as a device's window manager does once the screen is up
     * (Robolectric leaves it hidden, and Lottie plays only in a shown window), and lets screen
     * frames come as the clock advances rather than all at once.
     */
    static void showWindow(Activity activity) {
        ShadowChoreographer.setPaused(true);
        Object root = ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView(), "getViewRootImpl");
        ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes size bytes to the file, making its folders. */
    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Runs the main looper 100 ms at a time (the scan threads run meanwhile) until the activity
     * starts another one, and returns that intent (null after maxMs of screen time).
     */
    static Intent waitForStartedActivity(Activity activity, long maxMs) throws Exception {
        for (long t = 0; t < maxMs; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Runs the main looper until the condition holds (false after maxMs of screen time). */
    static boolean waitFor(java.util.concurrent.Callable<Boolean> condition, long maxMs) throws Exception {
        for (long t = 0; t < maxMs; t += 100) {
            if (condition.call()) {
                return true;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return condition.call();
    }
}
