/*
 * Wraps the end of a photo scan as a Runnable: both type values call
 * FC15PhotoCompressActivity.onScanComplete with the activity held by the PhotoScanCallback owner.
 */
package com.fendalia.app.fc.ui.photo;

public final class CompressRefreshRunnable implements Runnable {
    public final PhotoScanCallback owner;
    public final int type;

    public CompressRefreshRunnable(PhotoScanCallback provider, int i) {
        this.type = i;
        this.owner = provider;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                FC15PhotoCompressActivity.onScanComplete(owner.activity);
                return;
            default:
                FC15PhotoCompressActivity.onScanComplete(owner.activity);
                return;
        }
    }
}
