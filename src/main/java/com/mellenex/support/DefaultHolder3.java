/*
 * ListNode subclass that adds no fields or methods of its own.
 */
package com.mellenex.support;

public class DefaultHolder3 extends ListNode {

}
