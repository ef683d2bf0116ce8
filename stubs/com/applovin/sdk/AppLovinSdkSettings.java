// Stand-in for AppLovin MAX: SDK settings with the terms and privacy policy flow settings (kept, not acted on).
package com.applovin.sdk;

import android.content.Context;
import android.net.Uri;

public class AppLovinSdkSettings {
    private final TermsAndPrivacyPolicyFlowSettings flowSettings = new TermsAndPrivacyPolicyFlowSettings();

    /**
     * The context is ignored in this stub, unlike the SDK, which reads initial settings from it.
     */
    public AppLovinSdkSettings(Context context) {
    }

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return flowSettings;
    }

    public static class TermsAndPrivacyPolicyFlowSettings {
        public boolean enabled;
        public AppLovinSdkConfiguration.ConsentFlowUserGeography debugUserGeography;
        public Uri privacyPolicyUri;
        public Uri termsOfServiceUri;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography geography) {
            this.debugUserGeography = geography;
        }

        public void setPrivacyPolicyUri(Uri uri) {
            this.privacyPolicyUri = uri;
        }

        public void setTermsOfServiceUri(Uri uri) {
            this.termsOfServiceUri = uri;
        }
    }
}
