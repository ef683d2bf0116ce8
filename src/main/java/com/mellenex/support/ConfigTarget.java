/*
 * Marker annotation for constructors and methods; with the default CLASS retention it cannot be
 * seen through runtime reflection.
 */
package com.mellenex.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface ConfigTarget {
}
