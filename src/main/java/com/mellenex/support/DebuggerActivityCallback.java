/*
 * Activity-created callback that hands a newly created debugger screen to one of two static setup
 * calls in ui.a.c. It also passes the ad unit model, waterfall model and settings captured at
 * construction. The mode picks the branch, so it must match the activity type this callback is
 * registered for.
 */
package com.mellenex.support;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.sdk.utils.b.a {
    public final com.applovin.impl.mediation.debugger.b.a.a adUnitModel;
    public final com.applovin.impl.sdk.n settings;
    /**
     * Zero selects the ad unit detail branch; every other value selects the waterfall keywords
     * branch.
     */
    public final int mode;
    public final com.applovin.impl.mediation.debugger.ui.d.a waterfallModel;
    public DebuggerActivityCallback(com.applovin.impl.mediation.debugger.b.a.a adUnitModel, com.applovin.impl.mediation.debugger.ui.d.a waterfallModel, com.applovin.impl.sdk.n settings, int mode) {
        this.mode = mode ;
        this.adUnitModel = adUnitModel ;
        this.waterfallModel = waterfallModel ;
        this.settings = settings ;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        int mode = this.mode ;
        com.applovin.impl.mediation.debugger.ui.d.a waterfallModel = this.waterfallModel ;
        com.applovin.impl.mediation.debugger.b.a.a adUnitModel = this.adUnitModel ;
        com.applovin.impl.sdk.n settings = this.settings ;
        // Each branch casts to its own activity type, so a mismatch throws ClassCastException; for
        // example, mode 0 with a MaxDebuggerWaterfallKeywordsActivity fails here.
        switch (mode) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.a.c.c(adUnitModel, waterfallModel, settings, (MaxDebuggerAdUnitDetailActivity) activity);
                break;
            default:
                com.applovin.impl.mediation.debugger.ui.a.c.b(adUnitModel, waterfallModel, settings, (MaxDebuggerWaterfallKeywordsActivity) activity);
                break;
        }
    }
}
