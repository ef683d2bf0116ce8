/*
 * Drives a progress animation from 0 to 100 over a random 2000–2999 ms. Updates go to a
 * ProgressUpdateListener tagged 0, and VirusScanEndListener reports the result when the animation
 * ends. The animator built in the constructor is replaced on each startScan, and only its duration
 * is kept.
 */
package com.fendalia.app.fc.helper.fc11virus;

import android.animation.ValueAnimator;

import com.mellenex.support.ProgressUpdateListener;
import com.mellenex.support.ScanResultCallback;
import com.fendalia.lib.log.Logger;

import java.util.Random;

public class VirusScanAnimator {
    public ValueAnimator animator;
    public int durationMs = 0;

    public VirusScanAnimator() {
        // For example, nextInt returning 450 gives a 2450 ms animation.
        durationMs = new Random().nextInt(1000) + 2000;
        animator = ValueAnimator.ofFloat(0, durationMs);
        animator.setDuration(durationMs);
    }

    public final void startScan(final ScanResultCallback callback) {
        Logger.debug("start scan bugs");
        animator = ValueAnimator.ofFloat(0, 100);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ProgressUpdateListener(callback, 0));
        animator.addListener(new VirusScanEndListener(callback));
        animator.start();
    }
}
