/*
 * Concrete subclass of DefaultBase that adds nothing, so it can be instantiated.
 */
package com.mellenex.support;

public class DefaultBaseImpl extends DefaultBase {
}
