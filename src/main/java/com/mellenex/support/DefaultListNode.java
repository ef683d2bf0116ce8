/*
 * Subclass of ListNode with no members of its own; it only adds a distinct type.
 */
package com.mellenex.support;

public class DefaultListNode extends ListNode
{
}
