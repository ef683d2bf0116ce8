/*
 * Kotlin property reference bound to a receiver for the classSimpleName extension declared on
 * ClassNameExtensions. Invoking it reads the value through get, and the getter is taken from the
 * reflected form.
 */
package com.mellenex.support;

public abstract class ClassSimpleNameProperty extends kotlin.jvm.internal.PropertyReference0 {
    @SinceVersion
    public ClassSimpleNameProperty(Object instance) {
        super(instance, ClassNameExtensions.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        kotlin.jvm.internal.Reflection.property0(this);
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

    public ClassSimpleNameProperty() {
    }
}
