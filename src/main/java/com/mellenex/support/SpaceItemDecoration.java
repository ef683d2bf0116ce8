/*
 * Reserves a strip of space pixels below each row and fills it with one solid-colour paint.
 * getItemOffsets makes the room and onDraw fills it under every child that is attached at that
 * moment.
 */
package com.mellenex.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given height under every row, painted in the given colour.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final Paint paint = new Paint();

    public SpaceItemDecoration(Context context, int space, int color) {
        this.space = space;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so rows get no top or side gap, and the last row gets a
        // strip too.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The strip spans the list's inner width; a width of 1080 with 16 padding on each side
        // gives 16 to 1064.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The child's layout bottom is exactly where getItemOffsets put the reserved room.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + space, paint);
        }
    }
}
