/*
 * Final subclass of org.objectweb.asm.b that declares no members of its own.
 */
package com.mellenex.support;

public final class ClassVisitorStub extends org.objectweb.asm.b {
}
