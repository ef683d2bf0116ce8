/*
 * BaseComponent subclass with no members, built through BaseComponent's no-argument constructor.
 */
package com.mellenex.support;

public class PlaceholderBase extends BaseComponent {
}
