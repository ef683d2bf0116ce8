// Stand-in for AppLovin SDK internal com.applovin.impl.a.a.b.a.b: only the members that com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.impl.a.a.b.a;

public class b {
    public void notifyDataSetChanged() {
    }
}
