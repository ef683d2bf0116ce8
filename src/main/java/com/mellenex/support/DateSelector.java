package com.mellenex.support;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import java.util.ArrayList;

/**
 * Selection API used by the date picker views.
 *
 * @param <S> The kind of selection.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DateSelector<S> extends Parcelable {

  /** Returns the current selection, or null if there is none. */
  @Nullable
  S getSelection();

  boolean isSelectionComplete();

  /**
   * Called for each picked item; the selector decides how the selection changes.
   */
  void selectItem(long selectedItem);

  /**
   * Creates the view for this selection.
   */
  @NonNull
  View createView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer,
      @NonNull com.google.android.material.datepicker.CalendarConstraints dateConstraints,
      @NonNull StateListener onSelectionChangedListener);

  /** Returns the theme resource id for the selection view. */
  @StyleRes
  int getThemeResId(Context context);

  /**
   * Must return non-null text, even when nothing is selected.
   */
  @NonNull
  String getSelectionLabel(Context context);

  /**
   * Both lists are raw types, so callers cast the elements themselves.
   */
  @NonNull
  ArrayList getSelectedItems();

  @NonNull
  ArrayList getSelectedLabels();
}
