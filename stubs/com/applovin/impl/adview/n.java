// Stand-in for AppLovin SDK internal com.applovin.impl.adview.n: only the members that com.mellenex.support.AdActionRunnable names, in branches no job runs.
package com.applovin.impl.adview;

public class n {
}
