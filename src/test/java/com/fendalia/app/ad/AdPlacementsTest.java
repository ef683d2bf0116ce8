/*
 * Runs each ad placement kind through AdManager's real paths, using the SDK setup present in the
 * test build. reset clears the static manager state before every test. Most tests init the SDK,
 * preload a scene, run the looper so the load completes, then show it. Callback results are
 * counted in a two-slot array.
 */
package com.fendalia.app.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.fendalia.app.SplashActivity;
import com.fendalia.app.ad.ui.InsertAdActivity;
import com.mellenex.support.AdConfig;
import com.mellenex.support.LoadCallback;
import com.mellenex.support.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each placement kind runs through AdManager's real paths (remote-config defaults, gates,
 * waterfall, source adapters) on the stand-in SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {

    private Application app;

    @Before
    public void freshAdManager() {
        app = RuntimeEnvironment.getApplication();
        AdPlacementsTest.reset();
    }

    /**
     * Package-private so the other ad tests can reuse it. It clears the singleton and all four
     * init flags, so getInstance builds a new manager and initSdk runs in full again.
     */
    static void reset() {
        AdManager.instance = null;
        AdManager.sdkInitStarted = false;
        AdManager.applovinInitialized.set(false);
        AdManager.admobInitialized.set(false);
    }

    /**
     * initSdk finishes on the main looper, so the looper is run before readiness is asserted; a
     * test that fails here fails on setup, not on its placement.
     */
    private AdManager initedAdManager() {
        AdManager adManager = AdManager.getInstance();
        adManager.initSdk(app);
        ShadowLooper.idleMainLooper();
        assertTrue(AdManager.isSdkReady());
        return adManager;
    }

    @Test
    public void openAdIsShownAtSplash() {
        // The splash runs its own init and show path, with up to ten seconds of looper time for
        // loading and timers.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // recuShowInsert counts every open-ad show for the open-ad protection
        assertEquals(1, Prefs.getInt(0, "KEY_ADS_SHOW_COUNT", "__open_ad_protection_config__"));
    }

    @Test
    public void interstitialAfterACleanIsShownOnce() {
        AdManager adManager = initedAdManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The preload must complete on the looper before showInsertStrict, which returns false
        // when no loaded ad is cached.
        adManager.preloadInsertAd(activity, "ad_insert_junk_clean");
        ShadowLooper.idleMainLooper();

        assertTrue(adManager.showInsertStrict(activity, "ad_insert_junk_clean"));
        // The ad activity is started from the application context, so its intent is read from the
        // application's shadow and not from the activity's.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(InsertAdActivity.class.getName(), shown.getComponent().getClassName());
        // Building the started InsertAdActivity carries out the show, which uses the cached ad.
        Robolectric.buildActivity(InsertAdActivity.class, shown).setup();
        ShadowLooper.idleMainLooper();
        // the ad was used up, and the global insert interval now holds the next one back
        assertFalse(adManager.hasInsertAvailable("ad_insert_junk_clean"));
    }

    @Test
    public void nativeAdFillsItsContainer() {
        AdManager adManager = initedAdManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adManager.preloadNative(activity, "ad_native_exit_popup");
        ShadowLooper.idleMainLooper();

        FrameLayout container = new FrameLayout(activity);
        // Slot 0 counts onSuccess and slot 1 counts onFailure; an array lets the anonymous
        // callback update counts the test can read.
        int[] results = new int[2];
        assertTrue(adManager.showNative(activity, container, counting(results), AdConfig.AdLayoutType.DEFAULT, "ad_native_exit_popup"));
        // A filled native ad adds exactly one child to the container and reports one success.
        assertEquals(1, container.getChildCount());
        assertEquals(1, results[0]);
    }

    @Test
    public void bannerIsShownOnAScanScreen() {
        AdManager adManager = initedAdManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adManager.preloadBanner(activity, "ad_banner_junk_scan_clean");
        ShadowLooper.idleMainLooper();

        FrameLayout container = new FrameLayout(activity);
        int[] results = new int[2];
        AdConfig.AdType type = AdConfig.AdType.BANNER;
        // The banner gate is checked first; the waterfall then starts at index 0 of the scene's
        // configured ad ids.
        assertTrue(adManager.canShowBanner("ad_banner_junk_scan_clean"));
        assertTrue(adManager.recuShowBanner(activity, adManager.getAdConfig(type, "ad_banner_junk_scan_clean").adIds,
                "ad_banner_junk_scan_clean", 0, container, counting(results)));
        assertEquals(1, container.getChildCount());
        assertEquals(1, results[0]);
    }

    private static LoadCallback counting(int[] results) {
        return new LoadCallback() {
            @Override
            public void onSuccess() {
                results[0]++;
            }

            @Override
            public void onFailure() {
                results[1]++;
            }
        };
    }
}
