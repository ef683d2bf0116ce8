// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.b.c: only the members that com.mellenex.support.DeferredCall names, in branches no job runs.
package com.applovin.impl.mediation.b;

public class c {
}
