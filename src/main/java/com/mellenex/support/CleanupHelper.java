/*
 * Empty subclass of ClassNodeBase; all of its behaviour is inherited.
 */
package com.mellenex.support;

public class CleanupHelper extends ClassNodeBase {
}
