/*
 * Concrete ClearHelperBase with no overrides; all behavior comes from the base class.
 */
package com.mellenex.support;

public class DefaultClearHelper extends ClearHelperBase {
}
