package com.mellenex.support;

public abstract class ClassSimpleNameProperty extends ReflectBase implements Property0Api {
    @SinceVersion
    public ClassSimpleNameProperty(Object instance) {
        // Binds the classSimpleName getter on ClassNameExtensions to the given instance.
        super(instance, ClassNameExtensions.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Property0Api.Getter getGetter() {
        // If getReflected is not a Property0Api, this cast throws ClassCastException.
        return ((Property0Api) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public ClassSimpleNameProperty() {
    }
}
