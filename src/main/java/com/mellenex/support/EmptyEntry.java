/*
 * Empty class with no fields or methods; its instances carry no state.
 */
package com.mellenex.support;

public class EmptyEntry {
}
