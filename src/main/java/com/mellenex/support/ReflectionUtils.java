/*
 * Reads a possibly private field by name, searching the object's class first and then each
 * superclass up to Object.
 */
package com.mellenex.support;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static Object getFieldValue(Object bean, String fieldName) {
        Class<?> cls = bean.getClass();
        while (cls != Object.class) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(bean);
            } catch (Exception unused) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }
}
