// Stand-in for the vendor cleaning SDK: one running app found by the process scan, written from its callers (BaseClearHelper, ProcessClearUtils).
package com.qihoo.cleandroid.sdk.i.processclear;

import android.os.Bundle;

public class AppPackageInfo {
    public String packageName;
    public String appName;
    /** 1 = system app. */
    public int flag;
    /** 1 = chosen by default. */
    public int isDefaultChoosen;
    public int userSelection;
    public int[] pids;
    public int[] clearablePids;
    public int uid;
    public int type;
    public int usedMemory;
    public long clearMemory;
    public Bundle bundle = new Bundle();

    /** 2 = cleaned by default, 1 = only when the user picks it. */
    public int getClearType() {
        return isDefaultChoosen == 1 ? 2 : 1;
    }
}
