// Stand-in for Open Measurement SDK type ContextHolder (missing from the tree): only the members that com.mellenex.support.AdSdkInitializer names, in branches no job runs.
package com.mellenex.support;

import android.content.Context;

public class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();
    public Context applicationContext;
}
