/*
 * Final class implementing LoadHandler without declaring any members of its own.
 */
package com.mellenex.support;

public final class LoaderDelegate implements LoadHandler {
}
