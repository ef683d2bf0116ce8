// Stand-in for AppLovin SDK internal com.applovin.impl.adview.w: only the members that com.mellenex.support.AdFadeRunnable names, in branches no job runs.
package com.applovin.impl.adview;

public class w {
}
