/*
 * Checked exception type that declares no fields, constructors or methods.
 */
package com.mellenex.support;

public class CleanException extends Exception {
}
