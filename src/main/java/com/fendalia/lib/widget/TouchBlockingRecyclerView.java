/*
 * A RecyclerView whose onTouchEvent reports every touch as handled without passing it to
 * RecyclerView's own handling, plus a nested Runnable whose run throws a NullPointerException.
 */
package com.fendalia.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TouchBlockingRecyclerView extends RecyclerView {
    public TouchBlockingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ThrowingRunnable implements Runnable {
        @Override
        public final void run() {
            throw null;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
