/*
 * Abstract data-binding base for a scan layout that keeps five views as final fields: a
 * FrameLayout container, the custom ScanView, a ProgressBar, a divider View and a title TextView.
 */
package com.mellenex.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendalia.app.cusview.ScanView;

public abstract class ScanViewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final ScanView scanView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView titleView;

  public ScanViewBinding(Object obj, View view, FrameLayout frameContainer, ScanView scanView, ProgressBar progressBar, View view2, TextView textView) {
    // The 0 means no observed local fields; subclasses must pass the views in this constructor's
    // parameter order.
    super(obj, view, 0);
    this.frameContainer = frameContainer;
    this.scanView = scanView;
    this.progressBar = progressBar;
    this.divider = view2;
    this.titleView = textView;
  }
}
