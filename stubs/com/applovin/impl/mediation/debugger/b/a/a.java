// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.b.a.a: only the members that com.mellenex.support.DebuggerActivityCallback names, in branches no job runs.
package com.applovin.impl.mediation.debugger.b.a;

public class a {
}
