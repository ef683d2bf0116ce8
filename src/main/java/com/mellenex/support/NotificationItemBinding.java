/*
 * Data-binding base for one notification row: it holds the four row views and the bound
 * NotificationInfo, and a subclass implements setItem to show an item in those views.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.ntf.NotificationInfo;

/**
 * One row of the notification clean list: app icon, title, text and post time.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    /**
     * Nullable, so a row may be bound with no item.
     */
    @Nullable
    public NotificationInfo item;

    /**
     * The 0 is the count of observable fields passed to ViewDataBinding.
     */
    public NotificationItemBinding(Object component, View root, ImageView ivIcon, TextView tvTitle, TextView tvContent, TextView tvTime) {
        super(component, root, 0);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    public abstract void setItem(@Nullable NotificationInfo item);
}
