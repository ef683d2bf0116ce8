/*
 * Subclass of CleanItemParent that adds no fields or methods.
 */
package com.mellenex.support;

public class CleanItemBase extends CleanItemParent {

}
