/*
 * Subclass of CleanItemBase that declares no members of its own.
 */
package com.mellenex.support;

public class SimpleCleanItem extends CleanItemBase
{
}
