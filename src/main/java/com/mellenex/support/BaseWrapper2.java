/*
 * Empty subclass of ListNode that adds no fields or behaviour.
 */
package com.mellenex.support;

public class BaseWrapper2 extends ListNode {}
