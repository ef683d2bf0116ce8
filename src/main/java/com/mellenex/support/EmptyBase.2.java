package com.mellenex.support;

/**
 * No members; subclasses gain only the type.
 */
public abstract class EmptyBase {
}
