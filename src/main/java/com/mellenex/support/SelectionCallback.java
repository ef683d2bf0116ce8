/*
 * Library-internal callback pair. bindItem receives optional item details with a key, and
 * onSelectionChanged reports previous and current selection with the changed position and types.
 */
package com.mellenex.support;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface SelectionCallback {

    void bindItem(@Nullable KeyframeValue itemDetails, Object key);

    void onSelectionChanged(
            SelectionState previous,
            int changedPosition,
            ArrayList changedTypes,
            SelectionState current);
}
