/*
 * Binds the settings screen layout. A static table maps view ids to slots, and the constructor
 * maps the layout once and hands a toolbar, a title and seven switchers to BaseSettingsBinding. No
 * variables are bound, so the dirty flag only moves between pending and clean, guarded by the
 * instance lock.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.ItemSettingSwitcher;

public class ToolbarSettingsBinding extends BaseSettingsBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.tvFSTitle, 2);
        VIEW_IDS.put(R.id.notificationSwitcher, 3);
        VIEW_IDS.put(R.id.switcher_wallpaper_boost, 4);
        VIEW_IDS.put(R.id.switcher_five_star_rate, 5);
        VIEW_IDS.put(R.id.switcher_feedback, 6);
        VIEW_IDS.put(R.id.switcher_check_for_update, 7);
        VIEW_IDS.put(R.id.switcher_privacy_policy, 8);
        VIEW_IDS.put(R.id.switcher_terms_of_use, 9);
        VIEW_IDS.put(R.id.switcher_max_ad_test, 10);
        VIEW_IDS.put(R.id.switcherBuyUserFlag, 11);
    }

    public long dirtyFlags = -1;

    public ToolbarSettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Java allows no statement before this(), so the views are mapped inside the argument and
        // the array is handed to the private constructor.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    // Views are mapped once and then handed to the base binding.
    private ToolbarSettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed in the order the base constructor declares, not in slot order. Since
        // all switchers share one type, a swap here would wire a switcher to the wrong row without
        // any compile error.
        super(bindingComponent, root,
                ((ItemSettingSwitcher) bindings[3]),
                ((ItemSettingSwitcher) bindings[7]),
                ((ItemSettingSwitcher) bindings[6]),
                ((ItemSettingSwitcher) bindings[5]),
                ((ItemSettingSwitcher) bindings[8]),
                ((ItemSettingSwitcher) bindings[9]),
                ((ItemSettingSwitcher) bindings[4]),
                ((View) bindings[1]),
                ((TextView) bindings[2]));
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
