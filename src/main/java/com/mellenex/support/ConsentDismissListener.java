/*
 * Links the UMP consent form's dismissal to a ConsentManager error callback. When the form closes,
 * the received FormError is forwarded unchanged, then the manager's consent information is asked
 * whether ads can be requested and the answer is logged for debugging.
 */
package com.mellenex.support;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.fendalia.lib.log.Logger;

/**
 * UMP广告权限告知结果回调
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager manager;
    public final ConsentManager.ConsentFormErrorListener callback;

    public ConsentDismissListener(ConsentManager consentManager, ConsentManager.ConsentFormErrorListener cb) {
        this.manager = consentManager;
        this.callback = cb;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        ConsentManager consentManager = this.manager;
        this.callback.onConsentFormError(formError);
        boolean canRequestAds = consentManager.consentInformation.canRequestAds();
        Logger.debugJoined("TAG_AdMobConsentManager", "gatherConsent1: " + canRequestAds);
    }
}
