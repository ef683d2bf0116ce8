/*
 * View subclass that only passes the Context to its parent constructor and adds no drawing.
 */
package com.mellenex.support;

import android.content.Context;
import android.view.View;

public class PlaceholderView extends View {
  public PlaceholderView(Context context) {
    super(context);
  }
}
