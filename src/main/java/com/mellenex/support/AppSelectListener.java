package com.mellenex.support;

/**
 * Told when the user checks or unchecks an app (by package name) in a virus app list or
 * whitelist row.
 */
public interface AppSelectListener {
    void onAppSelected(String packageName, boolean checked);
}
