/*
 * Opens PoliciesAndTermsActivity with each WEB_TYPE value and checks which address its web view
 * loaded. "type_policy" must load Config.defaultText, and "type_terms" must load
 * Config.fallbackText.
 */
package com.fendalia.app;

import android.content.Intent;

import com.mellenex.support.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoliciesAndTermsActivityTest {

    /**
     * Builds a new activity for each call through setup(), so each type is checked on its own
     * instance. The result is the last URL recorded by the shadow of that activity's WebView.
     */
    private String loadedUrl(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoliciesAndTermsActivity.class);
        intent.putExtra("WEB_TYPE", type);
        PoliciesAndTermsActivity activity = Robolectric.buildActivity(PoliciesAndTermsActivity.class, intent).setup().get();
        return shadowOf(activity.binding.webView).getLastLoadedUrl();
    }

    @Test
    public void policyAndTermsLoadTheirConfiguredAddresses() {
        assertEquals(Config.defaultText, loadedUrl("type_policy"));
        assertEquals(Config.fallbackText, loadedUrl("type_terms"));
    }
}
