/*
 * Subclass of ListNode that declares no members of its own.
 */
package com.mellenex.support;

public class DefaultUnit extends ListNode {

}
