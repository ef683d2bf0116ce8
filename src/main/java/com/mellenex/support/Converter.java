package com.mellenex.support;

/**
 * @param <I> the original type
 * @param <O> the desired type
 */
public interface Converter<I, O> {
}
