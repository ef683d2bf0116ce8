/*
 * Defines a RecyclerView item decoration. onDraw bails out when there is no layout manager.
 * Otherwise it saves the canvas and, when the parent clips to padding, clips it to the area inside
 * the padding before it reads the first child's decorated bounds.
 */
package com.mellenex.support;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ClipPaddingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        throw null;
    }


    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Without a layout manager there are no decorated bounds to query, so the canvas is left
        // untouched.
        if (layoutManager == null) {
            return;
        }

        // The canvas is saved before clipping so that the clip applies only to this decoration's
        // drawing and restore undoes it.
        c.save();
        if (parent.getClipToPadding()) {
            // Clip out things painted in parent padding
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            // For example, a 1080x1920 parent with 24 px padding on every side clips to left 24,
            // top 24, right 1056 and bottom 1896.
            c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            int overScrollHeight = parent.getHeight();
        }

        if (parent.getChildCount() > 0) {
            View firstChild = parent.getChildAt(0);
            layoutManager.getDecoratedBoundsWithMargins(firstChild, null);

            throw null;
        }

        c.restore();
    }
}
