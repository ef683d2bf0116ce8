/*
 * Abstract Kotlin two-receiver property that reports itself as its reflected form and answers
 * invoke by calling the getter of getReflected with both receivers in order.
 */
package com.mellenex.support;

public abstract class ReflectiveGetterBase extends ExtendedBase implements kotlin.reflect.KProperty2 {

    @Override
    public final kotlin.reflect.KProperty2.Getter getGetter() {
        // getReflected must return a KProperty2, or this cast throws ClassCastException.
        return ((kotlin.reflect.KProperty2) this.getReflected()).getGetter();
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object invoke(Object t, Object u) {
        return getGetter().call(t, u);
    }
}
