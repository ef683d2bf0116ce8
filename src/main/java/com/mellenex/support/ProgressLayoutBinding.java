/*
 * Abstract data-binding holder for a layout combining a frame, a linear container, a constraint
 * container, a RecyclerView and an empty-state text and view. The constructor only stores what it
 * receives.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View emptyView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The root and emptyView are both plain Views, so swapping them in a call would still compile.
     */
    public ProgressLayoutBinding(Object obj, View view, FrameLayout frameLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, View view2) {
        // 0 tells ViewDataBinding that this layout observes no local fields.
        super(obj, view, 0);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
        this.emptyView = view2;
    }
}
