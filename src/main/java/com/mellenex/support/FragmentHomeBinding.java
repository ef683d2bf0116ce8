/*
 * Holds the home screen's view references, assigned once by the constructor that a concrete
 * subclass calls, and the bindable view model, whose setter each subclass must supply and which
 * drives rebinding.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalia.app.cusview.CircleProgressBar;

/**
 * Views of fragment_home and its HomeViewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final ImageView ivIdle;
    @NonNull
    public final ImageView ivSettings;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvStatusHint;
    @NonNull
    public final TextView tvStatusLabel;
    @NonNull
    public final TextView tvIdleHint;
    @NonNull
    public final TextView tvMemoryPercent;
    @NonNull
    public final TextView tvStatusText;
    @NonNull
    public final TextView tvTotalSpace;
    @NonNull
    public final TextView tvFreeSpace;
    @NonNull
    public final TextView tvUsedSpace;

    /**
     * Public and mutable, but writing it directly schedules no rebind; setViewModel is the path
     * that marks the binding dirty and requests one.
     */
    @Bindable
    public HomeViewModel viewModel;

    /**
     * Arguments must arrive in exactly this order: eight TextViews run in a row, so a swap among
     * them still compiles and binds text to the wrong view.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, ImageView ivStatus, ImageView ivIdle,
                               ImageView ivSettings, LinearLayout llStatus, CircleProgressBar progressBar,
                               RecyclerView recyclerView, TextView tvStatusHint, TextView tvStatusLabel,
                               TextView tvIdleHint, TextView tvMemoryPercent, TextView tvStatusText,
                               TextView tvTotalSpace, TextView tvFreeSpace, TextView tvUsedSpace) {
        // Eleven LiveData registrations (ids 0 to 10) are observed by the impl.
        super(_bindingComponent, _root, 11);
        // NonNull is only an annotation, so a null from an unmatched view is stored here and fails
        // only on first use.
        this.ivStatus = ivStatus;
        this.ivIdle = ivIdle;
        this.ivSettings = ivSettings;
        this.llStatus = llStatus;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvStatusHint = tvStatusHint;
        this.tvStatusLabel = tvStatusLabel;
        this.tvIdleHint = tvIdleHint;
        this.tvMemoryPercent = tvMemoryPercent;
        this.tvStatusText = tvStatusText;
        this.tvTotalSpace = tvTotalSpace;
        this.tvFreeSpace = tvFreeSpace;
        this.tvUsedSpace = tvUsedSpace;
    }

    /**
     * Null is accepted; in FragmentHomeBindingImpl a null model detaches the LiveData observers
     * and removes the settings click listener on the next pass.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
