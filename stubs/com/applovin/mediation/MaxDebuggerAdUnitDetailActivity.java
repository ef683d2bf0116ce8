// Stand-in for AppLovin SDK internal com.applovin.mediation.MaxDebuggerAdUnitDetailActivity: only the members that com.mellenex.support.DebuggerActivityCallback names, in branches no job runs.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
