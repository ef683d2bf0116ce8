/*
 * Generic marker interface with no members, restricted to the library group.
 */
package com.mellenex.support;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface StateHolder<S> {
}
