/*
 * Declares a public class with no fields, methods or behaviour.
 */
package com.mellenex.support;

public class EmptyHolder2 {
}
