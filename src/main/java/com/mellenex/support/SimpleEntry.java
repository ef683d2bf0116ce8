package com.mellenex.support;

/**
 * Adds nothing to BaseEntry and serves only as a distinct subtype.
 */
public class SimpleEntry extends BaseEntry
{
}
