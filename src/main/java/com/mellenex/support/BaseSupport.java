/*
 * Subclasses BaseComponent and adds no members of its own.
 */
package com.mellenex.support;

public class BaseSupport extends BaseComponent {}
