package com.mellenex.support;

public abstract class ReflectiveGetterBase extends ExtendedBase implements GetterProvider {

    @Override
    public final ReflectedProperty.Getter getGetter() {
        // getReflected must return a GetterProvider, or this cast throws ClassCastException.
        return ((GetterProvider) this.getReflected()).getGetter();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return this;
    }

    /**
     * Forwards both arguments unchanged to the getter's call.
     */
    @Override
    public final Object invoke(Object t, Object u) {
        return getGetter().call(t, u);
    }
}
