/*
 * Empty class: only its type exists.
 */
package com.mellenex.support;

public class PlaceholderMarker {}
