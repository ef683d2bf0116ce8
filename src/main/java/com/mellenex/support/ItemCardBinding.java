/*
 * Data binding for a card layout with an image and a text view: the static map assigns those view
 * ids to array slots 1 and 2, the public constructor collects the views with mapBindings, and the
 * private one hands them to the superclass. dirtyFlags is the shared state; invalidateAll sets it
 * and requests a rebind, executeBindings clears it, hasPendingBindings reads it, and all three
 * lock on the instance.
 */
package com.mellenex.support;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;

public class ItemCardBinding extends ImageTextBinding {

  /**
   * Maps view ids to slot indexes in the array that mapBindings fills; slot 0 holds the root
   * CardView.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP;
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    VIEW_ID_MAP = sparseIntArray;
    sparseIntArray.put(R.id.imgItem, 1);
    VIEW_ID_MAP.put(R.id.tvMore, 2);
  }

  public ItemCardBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
    // 3 is the array size: the root in slot 0 plus the two mapped views.
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_ID_MAP));
  }

  private ItemCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    super(dataBindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2]);
    // -1 sets every bit until invalidateAll below replaces it with 1.
    this.dirtyFlags = -1L;
    ((CardView) objArr[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No variables are bound, so executing only clears the pending bits.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  @Override
  public final boolean setVariable(int i, @Nullable Object obj) {
    return true;
  }
}
