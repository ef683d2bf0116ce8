package com.mellenex.support;

/**
 * Told by InstalledAppManager when a package has been fully removed.
 */
public interface InstalledAppListener {
    void onPackageRemoved(String packageName);
}
