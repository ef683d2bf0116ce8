/*
 * Binds the policies and terms page. mapBindings fills three slots (the root, the WebView and the
 * toolbar), and the last two go to the superclass. The page binds no variables, so a pass only
 * resets the dirty flag.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

/**
 * Binding of layout/activity_policies_and_terms: looks the views up by id (slot 0 is the root); no variables.
 */
public class ActivityPoliciesAndTermsBinding extends WebViewBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.webView, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    public long dirtyFlags = -1;

    public ActivityPoliciesAndTermsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 3 slots: the root at 0 plus ids 1 and 2 above, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ActivityPoliciesAndTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a WebView; any other view there throws ClassCastException.
        super(bindingComponent, root, (WebView) bindings[1], (View) bindings[2]);
        setRootTag(root);
        // Schedules the first pass at once, even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views; clearing the flag ends the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
