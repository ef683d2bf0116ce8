/*
 * Keeps one static instance whose public, mutable context field lets other code store and fetch a
 * shared Context.
 */
package com.mellenex.support;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContextHolder2 {
    @SuppressLint("StaticFieldLeak")
    public static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    public Context context;
}
