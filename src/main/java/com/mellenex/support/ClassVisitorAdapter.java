/*
 * Final subclass of org.objectweb.asm.b that adds no members of its own.
 */
package com.mellenex.support;

public final class ClassVisitorAdapter extends org.objectweb.asm.b{}
