/*
 * An interface that inherits BaseListener and declares nothing of its own.
 */
package com.mellenex.support;

public interface ExtendedListener extends BaseListener {

}
