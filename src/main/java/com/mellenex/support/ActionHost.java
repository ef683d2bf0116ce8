/*
 * Concrete class with no body that implements both ActionCallback and ActionListener.
 */
package com.mellenex.support;

public class ActionHost implements ActionCallback, ActionListener {
}
