/*
 * Empty class that RestrictTo limits to code in the same library group.
 */
package com.mellenex.support;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LibraryMarker {

}
