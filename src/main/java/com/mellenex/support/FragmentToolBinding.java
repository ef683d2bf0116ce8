package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.ToolRecyclerView;

/**
 * Views of fragment_tool: the tool list and the status bar spacer above it.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final ToolRecyclerView recyclerView;
    @NonNull
    public final View statusBarView;

    public FragmentToolBinding(Object _bindingComponent, View _root, ToolRecyclerView recyclerView, View statusBarView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.statusBarView = statusBarView;
    }
}
