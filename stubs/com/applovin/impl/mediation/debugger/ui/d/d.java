// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.debugger.ui.d.d: only the members that com.mellenex.support.CallbackRouter and com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.mediation.debugger.ui.d;

public class d {
    public void notifyDataSetChanged() {
    }

    public interface a {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a item, com.applovin.impl.mediation.debugger.ui.d.c menuItem);
    }
}
