/*
 * Main-thread task passing the scanned category count, as text, to the video activity's
 * markResultShown with fromUser false.
 */
package com.fendalia.app.fc.worker;

class ScanCountTask implements Runnable {

    public final ScanCallback scanCallback;

    public ScanCountTask(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public final void run() {
        scanCallback.presenter.activity.markResultShown("" + scanCallback.presenter.categories.size(), false);
    }
}
