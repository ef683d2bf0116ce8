/*
 * Empty class that declares no fields or methods.
 */
package com.mellenex.support;

public class PlaceholderModel2 {

}
