/*
 * Reflection helpers that turn every Throwable into a null result, so callers cannot tell a
 * failure from a method that returns null.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

public class ReflectionUtil {
    @Nullable
    public static Method findMethod(Class<?> clazz, String name, Class<?>... args) {
        try {
            // getMethod finds only public methods, including inherited ones.
            return clazz.getMethod(name, args);
        } catch (Throwable th) {
            return null;
        }
    }

    @Nullable
    public static Object invokeMethod(@NonNull Method method, Object receiver, @Nullable Object... args) {
        try {
            // A void method also yields null here.
            return method.invoke(receiver, args);
        } catch (Throwable th) {
            try {
                return null;
            } catch (Throwable th2) {
                return null;
            }
        }
    }
}
