package com.fendalia.app.main;

import com.mellenex.support.RemoteConfigHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainExitRecommendTest {

    /** With exit cards switched on remotely, the first Back shows the recommendation and the second leaves. */
    @Test
    public void firstBackRecommendsSecondBackLeaves() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        RemoteConfigHelper.applyRecommendConfig(new JSONObject("{\"exit_card_status\":true}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup().get();
        ShadowLooper.idleMainLooper();

        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("ExitDialog"));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
