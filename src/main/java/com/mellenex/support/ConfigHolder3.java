/*
 * Empty subclass that adds no members to ConfigHolder and inherits all of its behaviour.
 */
package com.mellenex.support;

public class ConfigHolder3 extends ConfigHolder {
}
