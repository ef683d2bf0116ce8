/*
 * Runnable that defers a single call. It stores an opcode, a target and an argument; run switches
 * on the opcode, casts both objects to the types that branch needs and makes one call. Opcodes 0
 * to 11 and 17 to 20 pass the pair to static helpers in the AppLovin, Vungle and local classes.
 * Opcode 12 runs a runnable between two h0.a calls. Opcodes 13, 14 and 16 call a listener or
 * activity method. Opcode 15 gathers whitelisted installed apps. Any other opcode goes to
 * WebViewBinder.bind.
 */
package com.mellenex.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.fendalia.app.fc.ui.FC11VirusResultActivity;
import com.fendalia.app.fc.ui.FC11VirusWhitelistActivity;
import com.fendalia.app.fc.ui.FC5NotificationCleanSettingsActivity;
import com.fendalia.lib.utils.InstalledAppManager;
import com.fendalia.lib.utils.ThreadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class DeferredAction implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    /**
     * setter becomes the opcode, event the target and source the argument. Each opcode needs
     * objects of exactly the types its branch casts to, or run throws ClassCastException.
     */
    public DeferredAction(int setter, Object event, Object source) {
        this.opcode = setter;
        this.target = event;
        this.argument = source;
    }

    @Override
    public final void run() {
        int methodCode = opcode;
        Object context = argument;
        Object targetObj = target;
        switch (methodCode) {

            case 0:
                com.applovin.impl.sdk.nativeAd.e.a((com.applovin.impl.sdk.nativeAd.e) targetObj, (AppLovinNativeAdImpl) context);
                return;
            case 1:
                com.applovin.impl.sdk.utils.f.a((com.applovin.impl.sdk.utils.f) targetObj, (Runnable) context);
                return;
            case 2:
                com.applovin.impl.sdk.utils.l.b((ImageView) targetObj, (Bitmap) context);
                return;
            case 3:
                com.applovin.impl.sdk.utils.m.D((AppLovinAdVideoPlaybackListener) targetObj, (AppLovinAd) context);
                return;
            case 4:
                com.applovin.impl.sdk.utils.m.j((AppLovinAdClickListener) targetObj, (AppLovinAd) context);
                return;
            case 5:
                com.applovin.impl.sdk.utils.m.H((AppLovinNativeAdEventListener) targetObj, (AppLovinNativeAd) context);
                return;
            case 6:
                com.applovin.impl.sdk.utils.m.B((AppLovinAdDisplayListener) targetObj, (String) context);
                return;
            case 7:
                com.applovin.impl.sdk.utils.m.N((AppLovinPostbackListener) targetObj, (String) context);
                return;
            case 8:
                com.applovin.impl.sdk.utils.m.Q((AppLovinNativeAdLoadListener) targetObj, (AppLovinError) context);
                return;
            case 9:
                com.applovin.impl.sdk.utils.u.a((Context) targetObj, (String) context);
                return;
            case 10:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) targetObj, (AppLovinAd) context);
                return;
            case 11:
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) targetObj,
                        (AppLovinAd) context);
                return;
            case 12:
                // Case 12 calls h0.a with the supplier's string and the current thread before the
                // runnable runs. If that call returned true, finally calls h0.a again with the
                // earlier name, and this second call happens even when the runnable throws.
                com.google.common.base.f1 nameSupplier = (com.google.common.base.f1) targetObj;
                Runnable runnable = (Runnable) context;
                Thread currentThread = Thread.currentThread();
                String oldName = currentThread.getName();
                // Stays false if the first h0.a call throws, so finally then makes no second call.
                boolean renamed = false;
                try {
                    renamed = com.google.common.util.concurrent.h0.a((String) nameSupplier.get(), currentThread);
                    runnable.run();
                } finally {
                    if (renamed) {
                        com.google.common.util.concurrent.h0.a(oldName, currentThread);
                    }
                }
                return;
            case 13:
                ((AdClickListener) targetObj).onAdClick((String) context);
                return;
            case 14:
                ((FC11VirusResultActivity) targetObj).onFixClick((ListItem) context);
                return;
            case 15:
                FC11VirusWhitelistActivity whitelistActivity = (FC11VirusWhitelistActivity) targetObj;
                List list = (List) context;

                // Throws NullPointerException here when the target is null, before any apps are
                // loaded.
                whitelistActivity.getClass();
                List<VirusEntry> allApps = InstalledAppManager.getInstance().getApps();
                ArrayList whiteList = VirusWhiteListLoader.loadWhiteList();
                // Nested scan in whitelist order: each whitelisted name adds every installed entry
                // with that packageName. A name listed twice adds its entry twice, and a name with
                // no installed app adds nothing.
                for (int i = 0; i < whiteList.size(); i++) {
                    String packageName = (String) whiteList.get(i);
                    for (int j = 0; j < allApps.size(); j++) {
                        VirusEntry entry = allApps.get(j);
                        if (packageName.equals(entry.packageName)) {
                            list.add(entry);
                        }
                    }
                }
                // Entries already in the passed list are kept and go into the activity's items
                // along with the matches.
                whitelistActivity.items.addAll(list);
                // A TaskRunner with the activity and code 24 is posted to the main thread only
                // after items has been filled.
                ThreadUtils.runOnMainThread(new TaskRunner(whitelistActivity, 24));
                return;
            case 16:
                ((FC5NotificationCleanSettingsActivity) targetObj).adapter.setItems((List) context);
                return;
            case 17:

                com.vungle.ads.internal.d.a((AdInternalHost) targetObj, (AdPayload) context);
                return;
            case 18:
                com.vungle.ads.internal.load.a.a((com.vungle.ads.internal.load.a) targetObj, (LoadCallback) context);
                return;
            case 19:
                ExtraSetter.setExtra((ExtraSetter) targetObj, (Serializable) context);
                return;
            case 20:
                ConsumerSetter.applyConsumer((ConsumerSetter) targetObj, (Consumer) context);
                return;
            // Every opcode outside 0 to 20, negatives included, lands here.
            default:
                WebViewBinder.bind((WebViewBinder) targetObj, (WebView) context);
                return;
        }
    }
}
