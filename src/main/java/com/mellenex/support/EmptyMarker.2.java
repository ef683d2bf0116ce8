package com.mellenex.support;

/**
 * Empty final class; its instances carry no state.
 */
public final class EmptyMarker {

}
