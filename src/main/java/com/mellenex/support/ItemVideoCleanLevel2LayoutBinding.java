/*
 * Maps the seven child views of a video row (thumbnail, play badge, title, size, duration, date
 * and select mark) into VideoChildBinding and binds no data itself. invalidateAll sets the flag to
 * 1 and schedules a rebind; executeBindings only clears it.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of item_video_clean_level2_layout, one video row of the video clean list.
 */
public class ItemVideoCleanLevel2LayoutBinding extends VideoChildBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv_thumbnail, 1);
        VIEW_IDS.put(R.id.iv_play_badge, 2);
        VIEW_IDS.put(R.id.tv_video_title, 3);
        VIEW_IDS.put(R.id.tv_video_size, 4);
        VIEW_IDS.put(R.id.tv_video_duration, 5);
        VIEW_IDS.put(R.id.tv_video_date, 6);
        VIEW_IDS.put(R.id.iv_video_select, 7);
    }

    public long mDirtyFlags = -1L;

    public ItemVideoCleanLevel2LayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root in slot 0 and the seven ids above in slots 1 to 7, passed to the
        // superclass in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ItemVideoCleanLevel2LayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // After this call the root is cast to LinearLayout, which throws ClassCastException for
        // any other root type, and its tag is cleared so that setRootTag can tie this binding to
        // it.
        super(bindingComponent, root, (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4],
                (TextView) views[5], (TextView) views[6], (ImageView) views[7]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
