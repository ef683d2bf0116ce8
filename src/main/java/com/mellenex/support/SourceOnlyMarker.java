/*
 * Marker annotation kept only in source; its empty target list means it can't annotate a
 * declaration directly.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RetainedMarker
@MetaMarker
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(
        value = {}
)
public @interface SourceOnlyMarker {
}
