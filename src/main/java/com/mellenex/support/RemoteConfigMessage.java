/*
 * Adds no members of its own; it only joins MessageBase with MessageExtension.
 */
package com.mellenex.support;

public class RemoteConfigMessage extends MessageBase implements MessageExtension {
}
