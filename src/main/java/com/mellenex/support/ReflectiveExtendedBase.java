/*
 * Kotlin property-reference base whose reflected form is itself. getGetter asks that reflected
 * object for its getter, and invoke returns the property's value through get.
 */
package com.mellenex.support;

public abstract class ReflectiveExtendedBase extends ExtendedBase implements kotlin.reflect.KProperty0 {
    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        return this;
    }

    @Override
    public final kotlin.reflect.KProperty0.Getter getGetter() {
        return ((kotlin.reflect.KProperty0) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
