package com.mellenex.support;

import android.graphics.drawable.Drawable;

/**
 * An installed mail client that can send feedback: its label and icon for the picker, and the
 * package and activity the feedback mail is sent to. Preferred apps (well-known mail clients)
 * sort first.
 */
public class MailApp {
    public String label;
    public Drawable icon;
    public String packageName;
    public String activityName;
    public boolean isPreferred;
}
