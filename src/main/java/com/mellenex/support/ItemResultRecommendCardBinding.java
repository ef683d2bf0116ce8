/*
 * Finds the icon, title, description and action views of a result recommend card and passes them
 * to RecommendCardBinding. Every binding hook is empty: invalidateAll schedules nothing,
 * hasPendingBindings is always false and executeBindings writes no view.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of item_result_recommend_card.
 */
public class ItemResultRecommendCardBinding extends RecommendCardBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_recommend_icon, 1);
        sViewsWithIds.put(R.id.tv_recommend_title, 2);
        sViewsWithIds.put(R.id.tv_recommend_desc, 3);
        sViewsWithIds.put(R.id.tv_recommend_action, 4);
    }

    public ItemResultRecommendCardBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Five slots: the root in slot 0 and the four ids above in slots 1 to 4, in the
        // superclass's parameter order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ItemResultRecommendCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared and ties this binding to the root view.
        setRootTag(root);
        // invalidateAll is empty here, so this call schedules no rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable, since the card has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
