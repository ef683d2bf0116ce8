/*
 * Subclass of ListNode that adds no fields, methods or constructors.
 */
package com.mellenex.support;

public class SimpleHolder extends ListNode {
}
