/*
 * Runtime annotation for methods and constructors that may appear more than once on one element;
 * the compiler gathers repeated uses into the value array of Container.
 */
package com.mellenex.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented2
@Retention2
@Documented
@Repeatable(RepeatableMethodAnnotation.Container.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface RepeatableMethodAnnotation {

    // Java requires the container's retention to last at least as long as the repeated
    // annotation's and its targets to fit within them, so both settings match here.
    @Documented2
    @Retention2
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Container {
        RepeatableMethodAnnotation[] value();
    }
}
