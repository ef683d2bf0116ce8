/*
 * Holds the seven row views as final references that a subclass passes in at construction. Nothing
 * on them is observed, so this base only gives row code typed access to the thumbnail, its badge,
 * the texts and the select box.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a video row (item_video_clean_level2_layout): thumbnail with its play badge,
 * title, size, duration, date and the select box. Also called VideoItemBinding.
 */
public abstract class VideoChildBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView selectBox;

    public VideoChildBinding(Object bindingComponent, View root, ImageView thumbnail, ImageView badge, TextView titleText,
            TextView sizeText, TextView durationText, TextView dateText, ImageView selectBox) {
        // Zero is the count of observable local fields, so this base registers no observers.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.durationText = durationText;
        this.dateText = dateText;
        this.selectBox = selectBox;
    }
}
