/*
 * Abstract ExtendedCallback whose static initializer builds a Random and keeps no reference to it.
 */
package com.mellenex.support;

import java.util.Random;

public abstract class RandomHolder implements ExtendedCallback {
    static {
        new Random();
    }
}
