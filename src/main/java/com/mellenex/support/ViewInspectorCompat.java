/*
 * Static pass-throughs to Android framework calls: some register named properties with a
 * PropertyMapper and return the int id it assigns, others forward to View transition setters,
 * Trace async sections and counters, and WindowInsets.Builder. Each method only reorders its
 * arguments before a single platform call and does no version check of its own, although these
 * framework calls exist only on newer platform levels.
 */
package com.mellenex.support;

import android.graphics.Insets;
import android.os.Trace;
import android.view.View;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class ViewInspectorCompat {

  /**
   * mapObject registers an object-valued property; the returned int is the id used later to write
   * this property's value.
   */
  public static int mapTitle(PropertyMapper propertyMapper, int resourceId) {
    return propertyMapper.mapObject("title", resourceId);
  }
  
  public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int resourceId) {
    // The integer margins go through mapInt instead of mapObject.
    return propertyMapper.mapInt("titleMarginBottom", resourceId);
  }
  
  public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int resourceId) {
    return propertyMapper.mapInt("titleMarginEnd", resourceId);
  }
  
  public static int mapTitleMarginStart(PropertyMapper propertyMapper, int resourceId) {
    return propertyMapper.mapInt("titleMarginStart", resourceId);
  }
  
  public static int mapMenu(PropertyMapper propertyMapper, int resourceId) {
    return propertyMapper.mapObject("menu", resourceId);
  }
  
  public static void setTransitionAlpha(float alpha, View view) {
    // The value comes first and the view second, the reverse of calling the setter on the view
    // directly.
    view.setTransitionAlpha(alpha);
  }
  
  public static void setTransitionVisibility(int visibility, View view) {
    view.setTransitionVisibility(visibility);
  }

  public static void beginAsyncSection(int cookie, String methodName) {
    // Trace takes the section name first; the same name and cookie must later reach
    // endAsyncSection to close this section.
    Trace.beginAsyncSection(methodName, cookie);
  }

  public static void setTraceCounter(long value, String counterName) {
    // Trace takes the counter name first and the value second.
    Trace.setCounter(counterName, value);
  }

  public static void setTappableElementInsets(WindowInsets.Builder builder,
      Insets tappableInsets) {
    // Changes the builder in place; the builder's return value is dropped.
    builder.setTappableElementInsets(tappableInsets);
  }

  public static int mapNavigationContentDescription(PropertyMapper propertyMapper,
      int resourceId) {
    return propertyMapper.mapObject("navigationContentDescription", resourceId);
  }

  public static void endAsyncSection(int cookie, String methodName) {
    // Closes only the section opened with the same name and cookie.
    Trace.endAsyncSection(methodName, cookie);
  }

  public static int mapNavigationIcon(PropertyMapper propertyMapper, int resourceId) {
    return propertyMapper.mapObject("navigationIcon", resourceId);
  }

  public static int mapPopupTheme(PropertyMapper propertyMapper, int resourceId) {
    // mapResourceId marks the value as a resource id rather than a plain int or object.
    return propertyMapper.mapResourceId("popupTheme", resourceId);
  }

  public static int mapSubtitle(PropertyMapper propertyMapper, int resourceId) {
    return propertyMapper.mapObject("subtitle", resourceId);
  }
}
