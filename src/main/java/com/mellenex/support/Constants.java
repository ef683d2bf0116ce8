/*
 * Exposes the boxed Boolean.FALSE as one shared static constant.
 */
package com.mellenex.support;

public final class Constants {

    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
