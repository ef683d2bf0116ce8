// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.ui.d.c: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package com.applovin.impl.mediation.debugger.ui.d;

public class c {
}
