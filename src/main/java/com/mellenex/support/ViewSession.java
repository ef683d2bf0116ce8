/*
 * Records a view for a session, holding the view through a ViewWeakRef next to its class's
 * canonical name and the given purpose. This constructor always leaves description null.
 */
package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;

public class ViewSession {
    public final ViewWeakRef viewWrapper;
    public final String viewClassName;
    public final String description;
    public final ViewPurpose purpose;

    public ViewSession(@NonNull final View view, ViewPurpose purpose) {
        this.viewWrapper = new ViewWeakRef(view);
        // getCanonicalName returns null for anonymous and local classes, so this field can be
        // null.
        this.viewClassName = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.description = null;
    }

}
