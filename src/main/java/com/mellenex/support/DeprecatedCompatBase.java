/*
 * Deprecated subclass of CompatBase that adds no members.
 */
package com.mellenex.support;

@Deprecated
public class DeprecatedCompatBase extends CompatBase {
}
