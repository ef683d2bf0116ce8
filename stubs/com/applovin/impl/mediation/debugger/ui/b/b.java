// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.ui.b.b: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.mediation.debugger.ui.b;

public class b {
    public void notifyDataSetChanged() {
    }
}
