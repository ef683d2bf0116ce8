/*
 * Abstract data binding base for a dialog that shows a title, a TreeListView, a container, and
 * size and path texts. The constructor sets those final fields, while cleanButton stays assignable
 * afterwards. It passes 0 observable local fields to ViewDataBinding.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendalia.lib.widget.TreeListView;

public abstract class TreeDialogBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView pathText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TreeListView treeList;

    /** The clean button under the tree, set by the layout's binding. */
    public TextView cleanButton;

    public TreeDialogBinding(Object bindingComponent, View view, TextView titleText, TreeListView treeList, LinearLayout container, TextView sizeText, TextView pathText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.treeList = treeList;
        this.container = container;
        this.sizeText = sizeText;
        this.pathText = pathText;
    }
}
