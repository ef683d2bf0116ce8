/*
 * Has no fields or methods beyond what Object provides.
 */
package com.mellenex.support;

public class EmptyHolder {
}
