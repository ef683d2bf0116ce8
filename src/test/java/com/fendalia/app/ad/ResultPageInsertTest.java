/*
 * Checks that the junk-clean result page starts InsertAdActivity once its result animation ends.
 * The interstitial is preloaded on the application context before the page exists. The test then
 * runs the main looper in short steps until an activity is started.
 */
package com.fendalia.app.ad;

import android.app.Application;
import android.content.Intent;

import com.fendalia.app.ad.ui.InsertAdActivity;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.mellenex.support.ResultPageBindingBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** After a junk clean, the result page shows the cached interstitial once its animation ends. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageInsertTest {

    @Test
    public void junkCleanResultShowsTheInterstitial() {
        Application app = RuntimeEnvironment.getApplication();
        AdPlacementsTest.reset();
        AdManager adManager = AdManager.getInstance();
        adManager.initSdk(app);
        ShadowLooper.idleMainLooper();
        // Preloading before the page is built means the interstitial is already cached when the
        // page asks for it.
        adManager.preloadInsertAd(app, "ad_insert_junk_clean");
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(app, FCResultActivity.class);
        // The head model is built from 1 and 5 MiB, i.e. 5242880 bytes.
        intent.putExtra("intent_key_result_head_model", ResultItem.create(1, 5L * 1024 * 1024));
        FCResultActivity activity = Robolectric.buildActivity(FCResultActivity.class, intent).setup().get();
        // Robolectric does not mark the view's drawable visible, which Lottie waits for to play.
        ((ResultPageBindingBase) activity.binding).lottieView.getDrawable().setVisible(true, false);
        // Starts made during setup are dropped, so only an activity started after the animation
        // counts.
        shadowOf(app).clearNextStartedActivities();
        Intent shown = null;
        // Polls at most 150 times, each step running 100 ms of looper time, about 15 seconds of
        // simulated time in all. The loop stops at the first started activity.
        for (int i = 0; i < 150 && shown == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(shown);
        assertEquals(InsertAdActivity.class.getName(), shown.getComponent().getClassName());
    }
}
