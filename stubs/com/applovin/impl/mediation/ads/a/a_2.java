// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.ads.a.a_2: only the members that com.mellenex.support.DeferredCall names, in branches no job runs.
package com.applovin.impl.mediation.ads.a;

public class a_2 {
}
