/*
 * Empty class with no fields or methods beyond the default constructor.
 */
package com.mellenex.support;

public class Placeholder2 {
}
