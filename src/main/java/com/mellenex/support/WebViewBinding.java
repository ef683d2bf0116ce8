/*
 * Abstract data binding base that holds a WebView and a content view, both set once in the
 * constructor; it passes 0 observable local fields to ViewDataBinding.
 */
package com.mellenex.support;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

  @NonNull
  public final View contentView;
  @NonNull
  public final WebView webView;

  public WebViewBinding(Object bindingComponent, View root, WebView webView, View contentView) {
    super(bindingComponent, root, 0);
    this.webView = webView;
    this.contentView = contentView;
  }
}
