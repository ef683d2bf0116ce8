/*
 * Empty subclass of ListNode that adds no members of its own.
 */
package com.mellenex.support;

public class LinkedBase extends ListNode {
}
