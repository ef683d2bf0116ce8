/*
 * Abstract data-binding base that passes its root to ViewDataBinding with zero observable local
 * fields.
 */
package com.mellenex.support;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

  public BaseDataBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
