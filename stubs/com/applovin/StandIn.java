// Stand-in for AppLovin MAX: shared helper of the stand-ins: placeholder ads and errors, and callbacks delivered later on the main thread as the SDK does.
package com.applovin;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class StandIn {
    private StandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static MaxAd ad(final String adUnitId) {
        return new MaxAd() {
            @Override
            public String getNetworkName() {
                return "StandIn";
            }
        };
    }

    /**
     * The stand-in fails only a load without an ad unit id; otherwise null.
     */
    public static MaxError checkUnitId(String adUnitId) {
        if (!TextUtils.isEmpty(adUnitId)) {
            return null;
        }
        return new MaxError() {
            @Override
            public int getCode() {
                return -5001;
            }

            @Override
            public String getMessage() {
                return "No ad unit id";
            }
        };
    }
}
