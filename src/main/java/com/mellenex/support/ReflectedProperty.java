package com.mellenex.support;

/**
 * Property reference over one receiver; the delegate, getter and setter all forward to the
 * resolved reflected object.
 */
public abstract class ReflectedProperty extends ExtendedBase implements kotlin.reflect.KMutableProperty1 {
    public ReflectedProperty() {
    }

    @Override
    public kotlin.reflect.KCallable computeReflected() {
        // kotlin-stdlib keeps its reflection factory private, so there is no field to read; the
        // property itself is returned as its reflected form.
        return this;
    }

    @Override
    @SinceVersion
    public Object getDelegate(Object receiver) {
        // If getReflected is not a KMutableProperty1, this cast throws ClassCastException.
        return ((kotlin.reflect.KMutableProperty1) getReflected()).getDelegate(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @SinceVersion
    public ReflectedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public kotlin.reflect.KProperty1.Getter getGetter() {
        return ((kotlin.reflect.KMutableProperty1) getReflected()).getGetter();
    }

    @SinceVersion
    public ReflectedProperty(Object receiver) {
        super(receiver);
    }

    @Override
    public kotlin.reflect.KMutableProperty1.Setter getSetter() {
        return ((kotlin.reflect.KMutableProperty1) getReflected()).getSetter();
    }
}
