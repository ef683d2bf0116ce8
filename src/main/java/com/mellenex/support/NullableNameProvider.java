/*
 * Contract for objects whose label may be absent, in which case getLabel returns null.
 */
package com.mellenex.support;

import androidx.annotation.Nullable;

public interface NullableNameProvider {
    @Nullable
    String getLabel();
}
