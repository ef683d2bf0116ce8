/*
 * Abstract binding for one recommendation card; a subclass constructor passes in the four views,
 * which stay fixed as final fields for whoever fills the card.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_result_recommend_card: icon, title, description and action button.
 */
public abstract class RecommendCardBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final TextView actionButton;

    public RecommendCardBinding(Object component, View root, ImageView icon, TextView title, TextView description, TextView actionButton) {
        // The 0 means this binding observes no fields.
        super(component, root, 0);
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.actionButton = actionButton;
    }
}
