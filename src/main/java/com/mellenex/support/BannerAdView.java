package com.mellenex.support;

import com.fendalia.app.fc.ui.BaseFunctionActivity;

/**
 * Base presenter of a feature screen (the name is historical: it is not an ad view). It holds the
 * host activity and drives the screen's state through the scan / clean / finish steps.
 */
public class BannerAdView<A extends BaseFunctionActivity> {
    public A activity;
    public boolean cancelled;

    public BannerAdView(A activity) {
        this.activity = activity;
    }

    /** Starts the screen's work; by default that is the scan. */
    public void start() {
        startScan();
    }

    public void startScan() {
        loadData();
    }

    /** Marks the host as scanning. Subclasses start their scan after calling this. */
    public void loadData() {
        cancelled = false;
        if (activity != null) {
            activity.markScanning();
        }
    }

    /** Marks the host as animating (cleaning). */
    public void startClean() {
        resetState();
    }

    public void resetState() {
        if (activity != null) {
            activity.markAnimating();
        }
    }

    /** A scan or clean is still running: the host is scanning or animating. */
    public boolean hasActiveTask() {
        return activity != null && (activity.isScanning() || activity.state == 3);
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean isActive() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The clean finished: the host shows the result screen with the cleaned size. */
    public void onCleanFinished(long size, boolean canceled) {
        if (isActive()) {
            activity.markDone();
            activity.finishWithResult(size);
        }
    }
}
