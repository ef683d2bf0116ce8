package com.mellenex.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

/**
 * One finding of the virus scan (an infected app, a clipboard or USB-debugging risk). Parcelable so
 * the scan screen can hand the findings to the result screen. The result list groups items under
 * getKey().
 */
public abstract class ListItem implements Parcelable {

    public ListItem() {
    }

    /**
     * Section the result list files this item under.
     */
    public String getKey() {
        return getTitle();
    }

    public String getTitle() {
        return getName();
    }

    public abstract String getName();

    public abstract CharSequence getDescription();

    /**
     * Text for the confirmation dialog of this item.
     */
    public CharSequence getMessage() {
        return getDescription();
    }

    public abstract Drawable getIcon();

    /**
     * True while the risk is present.
     */
    public abstract boolean isValid();

    public final boolean isDetected() {
        return isValid();
    }

    /**
     * Runs the item's fix (clear the clipboard, open developer settings, uninstall the app).
     */
    public abstract void onAction(Context context);

    public final void fix(Context context) {
        onAction(context);
    }

    /**
     * Set once the item's fix has been confirmed done; a page that sent the user elsewhere to fix
     * it treats an unset item as handled when the user returns.
     */
    public boolean fixed;

    public boolean isFixed() {
        return fixed;
    }
}
