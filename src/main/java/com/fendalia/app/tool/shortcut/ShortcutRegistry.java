/*
 * Keeps one lazily created ShortcutRegistry in a static holder class, along with an empty
 * ShortcutCallback interface.
 */
package com.fendalia.app.tool.shortcut;

import java.util.HashMap;

public class ShortcutRegistry {

    public ShortcutRegistry() {
        new HashMap<>();
    }

    public static final class InstanceHolder {
        public static final ShortcutRegistry instance = new ShortcutRegistry();
    }

    public interface ShortcutCallback {

    }
}
