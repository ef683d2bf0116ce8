/*
 * Abstract data-binding base that keeps three views of its layout as final fields: a RecyclerView,
 * a TextView and a container View, each passed in by a subclass.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final View container;

  public EmptyListBinding(Object obj, View view, RecyclerView recyclerView, TextView textView, View view2) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(obj, view, 0);
    this.recyclerView = recyclerView;
    this.emptyText = textView;
    this.container = view2;
  }
}
