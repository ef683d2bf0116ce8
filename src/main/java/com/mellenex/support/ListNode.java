/*
 * Base node for a doubly linked list; index starts at -1.
 */
package com.mellenex.support;

public abstract class ListNode {
    public ListNode prev;
    public ListNode next;
    public int index = -1;
}
