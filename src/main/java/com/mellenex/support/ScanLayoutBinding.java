/*
 * Abstract data-binding holder for a scan screen layout: a ScanView, a RecyclerView, a title, a
 * divider, several containers and an included EmptyStateBinding header. The constructor only
 * stores what it receives and passes 1 as the local field count.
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

import com.fendalia.app.cusview.ScanView;

public abstract class ScanLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final EmptyStateBinding headerBinding;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScanView scanView;
    @NonNull
    public final TextView titleText;

    /**
     * constraintContainer and bottomLayout are both ConstraintLayout and arrive in that order,
     * unlike the field declarations. Swapping them still compiles but binds the wrong views.
     */
    public ScanLayoutBinding(Object obj, View view, ConstraintLayout constraintContainer, ConstraintLayout bottomLayout, FrameLayout frameContainer, LinearLayout linearContainer, RecyclerView recyclerView, ScanView scanView, View view2, TextView textView, EmptyStateBinding headerBinding) {
        super(obj, view, 1);
        this.constraintContainer = constraintContainer;
        this.bottomLayout = bottomLayout;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.scanView = scanView;
        this.divider = view2;
        this.titleText = textView;
        this.headerBinding = headerBinding;
    }
}
