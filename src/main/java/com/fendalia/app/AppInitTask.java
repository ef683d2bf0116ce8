package com.fendalia.app;

import com.fendalia.lib.utils.InstalledAppManager;

/**
 * Background part of process start: builds the installed-app cache the virus scan and the
 * whitelists read, and starts tracking package removals for it.
 */
public class AppInitTask implements Runnable {
    @Override
    public void run() {
        InstalledAppManager manager = InstalledAppManager.getInstance();
        manager.registerPackageReceiver();
        manager.getApps();
    }
}
