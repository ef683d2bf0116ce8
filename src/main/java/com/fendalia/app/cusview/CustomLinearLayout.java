/*
 * A LinearLayout whose onInterceptTouchEvent always returns true, so every touch sequence goes to
 * the layout itself and none reaches its children.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // intercept all touch event
        return true;
    }

}
