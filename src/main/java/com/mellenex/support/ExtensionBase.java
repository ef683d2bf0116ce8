/*
 * AbstractExtension subclass that adds nothing and inherits all its behaviour.
 */
package com.mellenex.support;

public class ExtensionBase extends AbstractExtension {

}
