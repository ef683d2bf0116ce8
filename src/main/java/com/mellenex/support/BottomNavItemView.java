/*
 * Declares a navigation bar item view that differs from its Material base class only in the
 * resources it reports. It returns the bottom-navigation item layout and the default margin
 * dimension from the app's design resources.
 */
package com.mellenex.support;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ludashi.clean.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BottomNavItemView extends com.google.android.material.navigation.NavigationBarItemView {

  public BottomNavItemView(@NonNull Context context) {
    super(context);
  }

  @Override
  @LayoutRes
  public int getItemLayoutResId() {
    return R.layout.design_bottom_navigation_item;
  }

  @Override
  @DimenRes
  public int getItemDefaultMarginResId() {
    return R.dimen.design_bottom_navigation_margin;
  }
}
