/*
 * Declares an empty class with no fields or methods.
 */
package com.fendalia.app;

public class AppPlaceholder {}
