/*
 * Holds process-wide static state that any caller can share: a list of weak references to
 * activities, an active flag and a label string.
 */
package com.mellenex.support;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityHolder {

    public static final List<WeakReference<Activity>> activities;

    public static boolean active = false;

    public static String label = "";

    static {
        new ArrayList(2);
        activities = new ArrayList<>();
    }
}
