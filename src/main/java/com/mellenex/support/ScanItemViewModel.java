/*
 * Declares the footer views so the layouts that bind to them can be used through one type. A
 * concrete subclass maps the views of the layout and hands them to the constructor, which stores
 * each one in a final field.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the scan result footer: the result layout with its size and unit texts,
 * background image, result list and clean button.
 */
public abstract class ScanItemViewModel extends ViewDataBinding {
    @NonNull
    public final TextView cleanButton;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView unitText;

    /**
     * The parameter order is not the layout's id order, so a subclass has to pick each entry from
     * its bindings array by meaning, not by position.
     */
    public ScanItemViewModel(Object bindingComponent, View root, TextView cleanButton, ImageView imgBg,
            LinearLayout resultLayout, RecyclerView recyclerView, TextView sizeText, TextView unitText) {
        // The 0 means no local observable fields, because these views carry no observed data.
        super(bindingComponent, root, 0);
        this.cleanButton = cleanButton;
        this.imgBg = imgBg;
        this.resultLayout = resultLayout;
        this.recyclerView = recyclerView;
        this.sizeText = sizeText;
        this.unitText = unitText;
    }
}
