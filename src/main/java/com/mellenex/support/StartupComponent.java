package com.mellenex.support;

/**
 * Start-up object created by com.mellenex.support.AppInitializer; it holds nothing.
 */
public class StartupComponent {
}
