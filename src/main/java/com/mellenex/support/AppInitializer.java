/*
 * Constructing one creates a StartupComponent and a StartupDependency and keeps neither.
 */
package com.mellenex.support;

public class AppInitializer {
    public AppInitializer() {
        new StartupComponent();
        new StartupDependency();
    }
}
