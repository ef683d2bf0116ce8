package com.mellenex.support;

/**
 * Property reference over one receiver; the delegate, getter and setter all forward to the
 * resolved reflected object.
 */
public abstract class ReflectedProperty extends ExtendedBase implements MutableProperty1Api {
    public ReflectedProperty() {
    }

    @Override
    public ReflectedCallable computeReflected() {
        // The getClass call only reads the factory field; the property itself is returned as its
        // reflected form.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    @SinceVersion
    public Object getDelegate(Object receiver) {
        // If getReflected is not a MutableProperty1Api, this cast throws ClassCastException.
        return ((MutableProperty1Api) getReflected()).getDelegate(receiver);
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
    public Property1Api.Getter getGetter() {
        return ((MutableProperty1Api) getReflected()).getGetter();
    }

    @SinceVersion
    public ReflectedProperty(Object receiver) {
        super(receiver);
    }

    @Override
    public MutableProperty1Api.Setter getSetter() {
        return ((MutableProperty1Api) getReflected()).getSetter();
    }
}
