/*
 * Subclass of DialogBase that adds nothing and overrides nothing.
 */
package com.mellenex.support;

public class EmptyDialogBase extends DialogBase {
}
