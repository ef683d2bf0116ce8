/*
 * Robolectric tests for the result page shown after a function finishes. Each test builds the
 * activity with a ResultItem extra for function 8 and 5 MiB. It then marks the Lottie drawable
 * visible and advances the main looper in 100 ms steps until the view that follows the animation
 * appears. One test checks the recommendation cards and that a function card starts another
 * screen. The other checks that the big native ad slot comes up and moves to the SHOW state once
 * an ad loads.
 */
package com.fendalia.app.fc.ui.result;

import android.content.Intent;
import android.view.View;

import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.CleanTestSupport;
import com.mellenex.support.AdLoadViewModel;
import com.mellenex.support.RecommendItem;
import com.mellenex.support.ResultPageBindingBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FCResultActivityTest {

    @Before
    public void freshAds() {
        // Runs before every test, so the ad state each test starts from does not depend on which
        // tests ran earlier.
        CleanTestSupport.freshAdState();
    }

    @Test
    public void afterTheAnimationTheCardsOpenOtherFunctions() {
        // 5L * 1024 * 1024 is computed in long arithmetic and gives 5,242,880 bytes. The 8 is the
        // page's own function code, which the card loop below expects to be left out.
        ResultItem item = ResultItem.create(8, 5L * 1024 * 1024);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FCResultActivity.class);
        intent.putExtra("intent_key_result_head_model", item);
        FCResultActivity activity = Robolectric.buildActivity(FCResultActivity.class, intent).setup().get();
        // Robolectric does not mark the view's drawable visible, which Lottie waits for to play.
        ((ResultPageBindingBase) activity.binding).lottieView.getDrawable().setVisible(true, false);
        // Caps the wait at 150 steps of 100 ms, which is 15 s of looper time. It stops early as
        // soon as the recycler view is visible, so a slow animation fails the assertion below
        // rather than hanging.
        for (int i = 0; i < 150 && ((ResultPageBindingBase) activity.binding).recyclerView.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ResultPageBindingBase binding = (ResultPageBindingBase) activity.binding;
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        // The title must show the message carried by the ResultItem passed in the intent.
        assertEquals(item.message, binding.tvTitle.getText().toString());

        // The page's own function (big files, 8) is not offered; a function card opens its screen.
        RecommendItem card = null;
        for (Object o : activity.recommendList) {
            RecommendItem candidate = (RecommendItem) o;
            // Every entry is checked, not just the first one, so a big-files card anywhere in the
            // list fails the test.
            assertNotEquals(8, candidate.getFuncCode());
            // Item type 0 marks a function card. Only the first such card is kept and clicked.
            if (card == null && candidate.getItemType() == 0) {
                card = candidate;
            }
        }
        assertNotNull(card);
        card.onClick();
        // Reads the start intent that the activity's shadow recorded when the card's click handler
        // launched a screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Only the package prefix is checked, so any screen under the ui package passes.
        assertTrue(next.getComponent().getClassName().startsWith("com.fendalia.app.fc.ui."));
    }

    @Test
    public void bigNativeLoadedAfterTheAnimationIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FCResultActivity.class);
        intent.putExtra("intent_key_result_head_model", ResultItem.create(8, 5L * 1024 * 1024));
        FCResultActivity activity = Robolectric.buildActivity(FCResultActivity.class, intent).setup().get();
        ResultPageBindingBase binding = (ResultPageBindingBase) activity.binding;
        binding.lottieView.getDrawable().setVisible(true, false);
        // The animation ends with no ad yet, so the big native's loading UI comes up.
        for (int i = 0; i < 150 && binding.adLayout.getVisibility() != View.VISIBLE; i++) {
            // Same 15 s cap as the first test, this time waiting on the ad container instead of
            // the list.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, binding.adLayout.getVisibility());
        // Fires the load callback with the view model's own ad id, so the activity treats it as
        // the ad it is waiting for.
        activity.onAdLoaded(activity.viewModel.adId);
        // Drains the posted work so the LiveData value reflects the callback before the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(AdLoadViewModel.LoadState.SHOW, activity.viewModel.stateLiveData.getValue());
    }
}
