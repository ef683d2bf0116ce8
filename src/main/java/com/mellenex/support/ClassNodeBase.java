/*
 * Builds and drops an org.objectweb.asm.tree.a instance, then throws IllegalStateException for any
 * subclass, so only ClassNodeBase itself can be constructed.
 */
package com.mellenex.support;

public class ClassNodeBase extends VisitorBase {

    public ClassNodeBase() {
        super(0);
        new org.objectweb.asm.tree.a();
        if (getClass() != ClassNodeBase.class) {
            throw new IllegalStateException();
        }
    }
}
