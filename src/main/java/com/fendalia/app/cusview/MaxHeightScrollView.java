/*
 * A ScrollView that measures its height as its content's height, capped by a maxHeight attribute
 * and by the parent's spec size, with the width taken straight from the width spec.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendalia.app.R;

public class MaxHeightScrollView extends ScrollView {

    public final int maxHeight;

    public MaxHeightScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attributeIdsOne);
        // Attribute index 0 in pixels; with the default of 0, any child taller than 0 collapses
        // the view to height 0.
        maxHeight = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Needs at least one child, since getChildAt(0) returns null for an empty view; the child
        // was already measured by super.onMeasure.
        int childHeight = getChildAt(0).getMeasuredHeight();
        // E.g. maxHeight 300 and a child of 500 give 300; a child of 200 with a spec of 250 gives
        // 200.
        if (childHeight > maxHeight) {
            setMeasuredDimension(width, maxHeight);
        } else {
            setMeasuredDimension(width, Math.min(childHeight, specSize));
        }
    }
}
