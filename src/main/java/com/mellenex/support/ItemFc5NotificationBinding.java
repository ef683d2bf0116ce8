/*
 * Fills a notification row from a NotificationInfo: the posting app's icon, the title, the text
 * and a relative post time. The item can come in through setItem or through setVariable with any
 * id. Either way the row is bound at once rather than on the next frame. Dirty flags record
 * pending work, so hasPendingBindings reports true until executeBindings runs.
 */
package com.mellenex.support;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.ntf.NotificationInfo;

/**
 * Binding of item_fc5_notification.
 */
public class ItemFc5NotificationBinding extends NotificationItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Views are found by id into slots 1 to 4. The root takes slot 0, which is why the
        // constructor asks for 5 slots.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    public ItemFc5NotificationBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ItemFc5NotificationBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setItem(@Nullable NotificationInfo item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Binding runs right away rather than through requestRebind, so the row shows the new item
        // before this call returns. Because it sets views, it must run on the main thread.
        executeBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other value, null included, is ignored but still reported as handled.
        if (variable instanceof NotificationInfo) {
            setItem((NotificationInfo) variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        NotificationInfo info = item;
        // With no item, the views keep whatever they last showed.
        if (info == null) {
            return;
        }
        Drawable icon = null;
        // A package that is no longer installed, or any other lookup error, falls back to the
        // default icon below.
        try {
            icon = getRoot().getContext().getPackageManager().getApplicationIcon(info.packageName);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            icon = null;
        }
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_virus_default);
        }
        tvTitle.setText(info.title);
        tvContent.setText(info.content);
        // A post time of 0 or less shows no time. A positive millisecond time shows as a span
        // relative to now, such as 5 minutes ago.
        tvTime.setText(info.postTime > 0 ? DateUtils.getRelativeTimeSpanString(info.postTime) : "");
    }
}
