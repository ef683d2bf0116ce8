/*
 * Keeps a fixed list of Android package names for messaging, social, payment, video and browser
 * apps, for code that checks which of them are present.
 */
package com.mellenex.support;

import java.util.Arrays;
import java.util.List;

public class AppPackages {
    public AppPackages() {
    }

    /**
     * Arrays.asList returns a fixed-size list, so add or remove on this shared constant throws
     * UnsupportedOperationException.
     */
    public static final List<String> SOCIAL_APP_PACKAGES = Arrays.asList(
            "com.whatsapp",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.facebook.mlite",
            "org.telegram.messenger",
            "jp.naver.line.android",
            "com.snapchat.android",
            "com.tencent.mm",
            "com.kakao.talk",
            "com.imo.android.imoim",
            "com.zing.zalo",
            "com.paypal.android.p2pmpobile",
            "com.google.android.apps.walletnfcrel",
            "com.facebook.lite",
            "com.instagram.android",
            "com.twitter.android",
            "com.viber.voip",
            "com.skype.raider",
            "com.google.android.youtube",
            "com.google.android.apps.youtube.music",
            "com.android.chrome"
    );
}
