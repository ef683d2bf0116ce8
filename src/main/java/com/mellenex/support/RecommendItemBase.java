/*
 * Concrete subclass of ListNode that adds no fields or methods.
 */
package com.mellenex.support;

public class RecommendItemBase extends ListNode {
}
