/*
 * Holds the views of the common dialog layout: the title, name, size and path rows and the action
 * icon, handed in by a generated subclass. That subclass fills them from a DialogParams through
 * setItem.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The generated part of dialog_common: title, file name, size and path rows and the action icon,
 * bound from params.
 */
public abstract class DialogBindingBase extends CommonBinding {

    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView pathText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final LinearLayout sizeContainer;
    @NonNull
    public final LinearLayout pathContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeTitleText;
    @NonNull
    public final TextView pathTitleText;
    @NonNull
    public final TextView titleText;

    public DialogBindingBase(Object bindingComponent, View root, TextView sizeText, TextView pathText,
                             ImageView actionIcon, LinearLayout sizeContainer, LinearLayout pathContainer,
                             TextView nameText, TextView sizeTitleText, TextView pathTitleText, TextView titleText) {
        // The last argument 0 tells ViewDataBinding there are no observable fields to track.
        super(bindingComponent, root, 0);
        // The subclass must pass the views in the constructor's parameter order, because each
        // argument is stored in the field of the same position.
        this.sizeText = sizeText;
        this.pathText = pathText;
        this.actionIcon = actionIcon;
        this.sizeContainer = sizeContainer;
        this.pathContainer = pathContainer;
        this.nameText = nameText;
        this.sizeTitleText = sizeTitleText;
        this.pathTitleText = pathTitleText;
        this.titleText = titleText;
    }

    /**
     * The subclass writes the texts and row views from the given params.
     */
    @Override
    public abstract void setItem(@Nullable DialogParams item);
}
