/*
 * Empty abstract base class with no members; subclasses supply everything.
 */
package com.mellenex.support;

public abstract class AbstractBase {

}
