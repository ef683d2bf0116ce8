/*
 * Runtime-visible, repeatable marker for methods and constructors with no attributes. Reflection
 * can read it, and several uses on one element are gathered into MonitoredContainer.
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
@Repeatable(Monitored.MonitoredContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Monitored {
    /**
     * Container for repeated {@link Monitored} annotations.
     */
    @Documented2
    @Retention2
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MonitoredContainer {
        // Holds the repeated annotations when one element carries more than one.
        Monitored[] value();
    }
}
