package com.mellenex.support;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * One row of a grid inside an expandable list: columnCount cells, each with its binding. Cells
 * past the row's item count stay in place but are hidden.
 */
public class BindingRow<B extends ViewBinding> extends LinearLayout {
    public final ArrayList<B> bindings = new ArrayList<>();
    public int columnCount;

    public BindingRow(Context context) {
        super(context);
    }

    /** Shows the first size cells and hides the rest (INVISIBLE keeps the column widths). */
    public void setItemSize(int size) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
