/*
 * Tests AdManager's rules one at a time with fresh static state. These cover placement defaults
 * read without a fetch, per-scene show intervals, the insert protection cap and its reset, and a
 * waterfall that moves past a source that fails to load.
 */
package com.fendalia.app.ad;

import android.app.Activity;

import com.fendalia.app.ad.model.AdConfig;
import com.mellenex.support.AdInfo;
import com.mellenex.support.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules AdManager's gates and waterfall rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerRulesTest {

    /**
     * Prefs file that holds the insert protection state; every key in the cap test lives in it.
     */
    private static final String INSERT_FILE = "__insert_ad_protection_config__";

    /**
     * AdManager keeps its singleton and init flags in static fields, which outlive a test in one
     * JVM, so each test starts from a cleared manager.
     */
    @Before
    public void freshAdManager() {
        AdPlacementsTest.reset();
    }

    @Test
    public void placementsComeFromTheEncodedRemoteConfigDefaults() {
        // The config comes from built-in defaults, since no remote fetch runs here. The check is
        // only that the first waterfall entry has the expected source id.
        AdConfig config = AdManager.getInstance().getAdConfig(com.mellenex.support.AdConfig.AdType.INSERT, "ad_insert_virus");
        assertEquals("1010", config.adIds.get(0).source);
        AdConfig open = AdManager.getInstance().getAdConfig(com.mellenex.support.AdConfig.AdType.OPEN_AD, "ad_open_config");
        assertEquals("1012", open.adIds.get(0).source);
    }

    @Test
    public void intervalHoldsBackOnlyTheSceneJustShown() {
        AdConfig config = new AdConfig();
        config.intervalSeconds = 60;
        assertFalse(config.isIntervalExceeded("ad_native_toolpage"));
        // A show is recorded per scene name: afterwards isIntervalExceeded is true for that name
        // only, and another scene still returns false.
        AdConfig.recordShow(com.mellenex.support.AdConfig.AdType.NATIVE, "ad_native_toolpage");
        assertTrue(config.isIntervalExceeded("ad_native_toolpage"));
        assertFalse(config.isIntervalExceeded("ad_native_virus"));
    }

    @Test
    public void capBlocksInsertsUntilTheFunctionIntervalHasPassed() {
        long now = System.currentTimeMillis();
        // The state under test: protection enabled, its window started a second ago, 20 shows
        // counted, the last one a second ago.
        Prefs.putBoolean("KEY_INSERT_AD_PROTECTION_ENABLE", INSERT_FILE, true);
        Prefs.putLong("KEY_FIRST_SHOW_TIME", now - 1000L, INSERT_FILE);
        Prefs.putInt(20, "KEY_ADS_SHOW_COUNT", INSERT_FILE);
        Prefs.putLong("KEY_LAST_SHOW_TIME", now - 1000L, INSERT_FILE);
        assertTrue(AdManager.isInsertProtecting());

        // With the last show moved 61 minutes back, protection ends, and the same call resets the
        // stored count to 0. The check writes to Prefs as well as reading from it.
        Prefs.putLong("KEY_LAST_SHOW_TIME", now - TimeUnit.MINUTES.toMillis(61), INSERT_FILE);
        assertFalse(AdManager.isInsertProtecting());
        // The default of -1 tells a reset count of 0 apart from a missing key.
        assertEquals(0, Prefs.getInt(-1, "KEY_ADS_SHOW_COUNT", INSERT_FILE));
    }

    @Test
    public void failedLoadFallsThroughToTheNextSource() {
        AdManager adManager = AdManager.getInstance();
        adManager.initSdk(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the AdMob entry has no unit id anywhere, so its load fails and MAX is tried next
        List<AdInfo> waterfall = Arrays.asList(new AdInfo("1013", ""), new AdInfo("1010", ""));
        // Index 0 starts at the head of the list, and a failed load moves on to the next entry.
        adManager.recuLoadInsert(activity, waterfall, "ad_insert_home", 0);
        ShadowLooper.idleMainLooper();

        // After the looper runs, only the second source has an insert ready for the scene, and a
        // check walking from index 0 finds it.
        assertFalse(adManager.adapters.get("1013").isInsertEnabled("ad_insert_home", ""));
        assertTrue(adManager.adapters.get("1010").isInsertEnabled("ad_insert_home", ""));
        assertTrue(adManager.recuCheckNative(waterfall, "ad_insert_home", 0));
    }
}
