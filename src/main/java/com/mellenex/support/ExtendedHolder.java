/*
 * Empty subclass of EmptyBase that declares no members of its own.
 */
package com.mellenex.support;

public class ExtendedHolder extends EmptyBase {
}
