// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.ui.f.a: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package com.applovin.impl.mediation.debugger.ui.f;

public class a {
    public static void a(a activity, com.applovin.impl.sdk.n sdk, com.applovin.impl.mediation.debugger.ui.d.a item,
            com.applovin.impl.mediation.debugger.ui.d.c menuItem) {
    }
}
