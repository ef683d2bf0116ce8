/*
 * Empty class with no members, usable only as a base type or placeholder.
 */
package com.mellenex.support;

public class EmptyBase {
}
