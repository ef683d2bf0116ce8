/*
 * A LinearLayout that keeps the Context it was built with in a public field and adds no layout or
 * drawing behavior of its own.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AutoWrapLinearLayout extends LinearLayout {

    public final Context context;

    public AutoWrapLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

}
