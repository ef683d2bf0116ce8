package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Plain marker with no members, kept at runtime; usable on any declaration.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScopeMarker2 {
}
