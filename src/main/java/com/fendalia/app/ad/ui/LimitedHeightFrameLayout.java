/*
 * FrameLayout whose height is capped at maxHeight pixels, read from the first attribute of its
 * styleable and replaceable in code.
 */
package com.fendalia.app.ad.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendalia.app.ad.R;

public class LimitedHeightFrameLayout extends FrameLayout {

    public float maxHeight;

    public LimitedHeightFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // maxHeight is still 0 at this point, so the fallback when the attribute is absent is 0
        // px.
        float defaultHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeight, getResources().getDisplayMetrics());
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.viewAttrIds);
        maxHeight = ta.getDimension(0, defaultHeight);
        ta.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, not combined: with maxHeight 300 and a parent
        // offering exactly 800, the view measures at most 300 px tall.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes pixels and requests no layout, so the new cap applies on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
