/*
 * Abstract data binding for a screen with a select-all checkbox, a frame container, an expandable
 * list, a divider, a text view and three nested bindings or views. The constructor stores each
 * child in a final field by position, not by parameter name: the parameter summary lands in
 * listLayout, groupedList in footerLayout, and textBottomBar in bottomBarBinding.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DuplicationFileBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LottieCardBinding headerBinding;

  /**
   * Typed BottomBarView despite the name, while bottomBarBinding below is typed EmptyStateBinding;
   * both follow the constructor's parameter order.
   */
  @NonNull
  public final BottomBarView emptyBinding;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final EmptyStateBinding bottomBarBinding;

  public DuplicationFileBinding(Object _bindingComponent, View _root, CheckBox checkBox, FrameLayout cardContainer, LottieCardBinding appBarLayout, BottomBarView baseLayoutEmpty, LinearLayout summary, LinearLayout groupedList, ExpandableListView virtualList1, View virtualList, TextView imageBackBtn, EmptyStateBinding textBottomBar) {
    // The 3 tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, 3);
      this.selectAllCheckBox=checkBox;
      this.contentContainer=cardContainer;
      this.headerBinding=appBarLayout;
      this.emptyBinding=baseLayoutEmpty;
      this.listLayout=summary;
      this.footerLayout=groupedList;
      this.expandableList=virtualList1;
      this.divider=virtualList;
      this.summaryText=imageBackBtn;
      this.bottomBarBinding=textBottomBar;
  }
}
