// Stand-in for the vendor cleaning SDK: the process cleaner, written from ProcessClearWhitelistHelper.
package com.qihoo.cleandroid.sdk.i.processclear;

import android.content.Context;

import java.util.List;

public interface IProcessCleaner {
    void init(Context context);

    /** Packages of installed apps other than this one that have a launcher entry. */
    List<String> getClearableInstalledAppList();

    void destroy();
}
