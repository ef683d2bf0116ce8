/*
 * Mutable holder for one on/off flag, false until set.
 */
package com.mellenex.support;

public class ActivationState {
    public boolean enabled;
}
