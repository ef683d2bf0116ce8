/*
 * Concrete subclass of MessageBase that adds no fields or behaviour.
 */
package com.mellenex.support;

public class MessageImpl extends MessageBase {
}
