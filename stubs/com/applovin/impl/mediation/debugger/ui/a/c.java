// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.ui.a.c: only the members that com.mellenex.support.DebuggerActivityCallback names, in branches no job runs.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public class c {
    public static void c(com.applovin.impl.mediation.debugger.b.a.a adUnit, com.applovin.impl.mediation.debugger.ui.d.a waterfall,
            com.applovin.impl.sdk.n sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void b(com.applovin.impl.mediation.debugger.b.a.a adUnit, com.applovin.impl.mediation.debugger.ui.d.a waterfall,
            com.applovin.impl.sdk.n sdk, MaxDebuggerWaterfallKeywordsActivity activity) {
    }
}
