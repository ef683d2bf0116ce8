/*
 * Abstract BaseComponent whose no-argument constructor always passes 0 upward.
 */
package com.mellenex.support;

public abstract class DefaultBase extends BaseComponent {
    public DefaultBase() {
        super(0);
    }
}
