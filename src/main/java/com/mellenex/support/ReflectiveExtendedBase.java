package com.mellenex.support;

public abstract class ReflectiveExtendedBase extends ExtendedBase implements Property0 {
    @Override
    public final ReflectedCallable computeReflected() {
        // The object serves as its own reflected form.
        return this;
    }

    @Override
    public final ReflectedProperty.Getter getGetter() {
        return ((Property0) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        // invoke simply delegates to get.
        return get();
    }
}
