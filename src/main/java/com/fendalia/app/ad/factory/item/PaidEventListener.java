/*
 * Reports AdMob paid (revenue) events back to the owner that loaded the ad. The kind given at
 * construction picks the format: 0 is interstitial, 1 native, 2 banner, and any other value
 * app-open; AdLoadTask passes 0-3 as each ad loads. Each branch logs the currency code and the
 * value in micros, reads the mediation adapter class name from the ad's response info, and calls
 * the owner's reportPaidEvent with the value, that name and the owner's loadCallback as a string.
 */
package com.fendalia.app.ad.factory.item;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.fendalia.app.ad.AdManager;
import com.fendalia.lib.log.Logger;

public final class PaidEventListener implements OnPaidEventListener {
    // Selects which AdMob ad format reports the paid event
    public final int kind;
    /**
     * The load listener whose owner receives the report; its type must match kind, or the cast in
     * onPaidEvent throws ClassCastException.
     */
    public final Object target;
    /**
     * The ad this listener is attached to, kept so that the adapter name is read from its response
     * info when revenue arrives rather than at load time.
     */
    public final Object ad;

    public PaidEventListener(final int kind, final Object target, final Object ad) {
        this.kind = kind;
        this.target = target;
        this.ad = ad;
    }

    @Override
    public final void onPaidEvent(final AdValue adValue) {
        final int kind = this.kind;
        final Object ad = this.ad;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final AdmobItem.InsertLoadCallback insertLoadCallback = (AdmobItem.InsertLoadCallback) target;
                final boolean initStarted = AdManager.sdkInitStarted;
                // getValueMicros is in millionths of the currency unit, for example 1250 micros is
                // 0.00125 units.
                Logger.info("ADManager", "AdMob Insert OnPaidEventListener CurrencyCode:" + adValue.getCurrencyCode() + " adValue:" + adValue.getValueMicros());
                final String mediationAdapterClassName = ((InterstitialAd) ad).getResponseInfo().getMediationAdapterClassName();
                final AdmobItem owner = insertLoadCallback.owner;
                // The third argument is loadCallback.toString(), so loadCallback must be non-null
                // when the event fires.
                owner.reportPaidEvent(adValue, mediationAdapterClassName, owner.loadCallback.toString());
                return;
            }
            case 1: {
                final AdmobItem.NativeLoadCallback nativeLoadCallback = (AdmobItem.NativeLoadCallback) target;
                final boolean initStarted = AdManager.sdkInitStarted;
                Logger.info("ADManager", "AdMob native OnPaidEventListener CurrencyCode:" + adValue.getCurrencyCode() + " adValue:" + adValue.getValueMicros());
                final String mediationAdapterClassName = ((NativeAd) ad).getResponseInfo().getMediationAdapterClassName();
                final AdmobItem owner = nativeLoadCallback.owner;
                owner.reportPaidEvent(adValue, mediationAdapterClassName, owner.loadCallback.toString());
                return;
            }
            case 2: {
                final AdmobItem.BannerLoadCallback bannerLoadCallback = (AdmobItem.BannerLoadCallback) target;
                final boolean initStarted = AdManager.sdkInitStarted;
                Logger.info("ADManager", "AdMob banner OnPaidEventListener CurrencyCode:" + adValue.getCurrencyCode() + " adValue:" + adValue.getValueMicros());
                final String mediationAdapterClassName = ((AdView) ad).getResponseInfo().getMediationAdapterClassName();
                final AdmobItem owner = bannerLoadCallback.owner;
                owner.reportPaidEvent(adValue, mediationAdapterClassName, owner.loadCallback.toString());
                return;
            }
            // Every kind other than 0-2 lands here, including the 3 that AdLoadTask uses for
            // app-open ads.
            default: {
                final AppOpenAdManager.AppOpenLoadCallback appOpenLoadCallback = (AppOpenAdManager.AppOpenLoadCallback) target;
                final boolean initStarted = AdManager.sdkInitStarted;
                Logger.info("ADManager", "AdMob AdOpen OnPaidEventListener CurrencyCode:" + adValue.getCurrencyCode() + " adValue:" + adValue.getValueMicros());
                final String mediationAdapterClassName = ((AppOpenAd) ad).getResponseInfo().getMediationAdapterClassName();
                final AppOpenAdManager owner = appOpenLoadCallback.owner;
                owner.reportPaidEvent(adValue, mediationAdapterClassName, owner.loadCallback.toString());
                return;
            }
        }
    }
}
