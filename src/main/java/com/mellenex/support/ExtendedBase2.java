/*
 * Subclass of ListNode that adds no members of its own.
 */
package com.mellenex.support;

public class ExtendedBase2 extends ListNode {
}
