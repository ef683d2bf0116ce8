/*
 * A four-column grid with vertical and horizontal scrolling turned off, used for the thumbnail
 * grid inside each photo-type row.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class PhotoGridLayoutManager extends GridLayoutManager {
    public PhotoGridLayoutManager(Context context) {
        super(context, 4);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }
}
