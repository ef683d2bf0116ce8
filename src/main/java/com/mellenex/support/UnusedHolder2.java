/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.mellenex.support;

public class UnusedHolder2 {
}
