package com.mellenex.support;

/**
 * Has no members, so initializing the class is the only way to run the block below.
 */
public final class StaticInitLoader {

    // Creates the component once, when this class is loaded.
    static {
        new PreloadedComponent();
    }
}
