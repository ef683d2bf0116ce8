package com.mellenex.support;

/**
 * An action on one argument with a result (the shape of a one-argument function).
 */
public interface Action {
    Object invoke(Object arg);
}
