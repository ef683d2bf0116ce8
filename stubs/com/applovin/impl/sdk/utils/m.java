// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.utils.m (listener dispatch helpers): only the members that com.mellenex.support.DeferredAction, AdEventRunnable and NativeAdTask name, in branches no job runs.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class m {
    public static void D(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
    }

    public static void j(AppLovinAdClickListener listener, AppLovinAd ad) {
    }

    public static void H(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
    }

    public static void B(AppLovinAdDisplayListener listener, String text) {
    }

    public static void N(AppLovinPostbackListener listener, String url) {
    }

    public static void Q(AppLovinNativeAdLoadListener listener, AppLovinError error) {
    }

    public static void i(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void P(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void m(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void I(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void v(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void L(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void l(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void x(boolean success, com.applovin.mediation.MaxAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void k(boolean success, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void K(boolean success, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void o(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map rewards) {
    }

    public static void n(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map rewards) {
    }

    public static void w(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map rewards) {
    }
}
