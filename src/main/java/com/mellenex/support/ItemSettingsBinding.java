/*
 * Abstract data-binding base that keeps four views of a settings layout as final fields: a header,
 * a RecyclerView, an ItemSettingSwitcher and a footer, each supplied by a subclass's constructor.
 */
package com.mellenex.support;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalia.app.fc.ui.ItemSettingSwitcher;

public abstract class ItemSettingsBinding extends ViewDataBinding {

  @NonNull
  public final View header;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ItemSettingSwitcher switcher;
  @NonNull
  public final View footer;

  public ItemSettingsBinding(Object obj, View view, View view2, RecyclerView recyclerView, ItemSettingSwitcher itemSettingSwitcher, View view3) {
    // The 0 means this binding observes no local fields.
    super(obj, view, 0);
    this.header = view2;
    this.recyclerView = recyclerView;
    this.switcher = itemSettingSwitcher;
    this.footer = view3;
  }
}
