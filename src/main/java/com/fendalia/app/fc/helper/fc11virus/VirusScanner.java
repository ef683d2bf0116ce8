/*
 * Coordinates a virus scan made of two parts that finish independently. A VirusLibraryLoader on a
 * single-thread executor matches installed apps against the bundled library. At the same time, a
 * 0–100 progress animation runs for a random 2000–2999 ms. Both parts write into the fields below,
 * and each sets its own done flag. Whichever finishes second hands foundViruses to the callback.
 */
package com.fendalia.app.fc.helper.fc11virus;

import android.animation.ValueAnimator;

import com.mellenex.support.ProgressUpdateListener;
import com.mellenex.support.ScanResultCallback;
import com.mellenex.support.VirusEntry;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VirusScanner {
    public final String tag = VirusScanner.class.getSimpleName();
    public final ExecutorService executor;
    public int durationMs = 0;
    /**
     * Package name mapped to the library entry, filled once by the loader.
     */
    public final HashMap virusRecords = new HashMap();
    public List<VirusEntry> virusEntries = new ArrayList();
    /**
     * Filled on the executor thread and read on the main thread after the loader's main-thread
     * step.
     */
    public final ArrayList foundViruses = new ArrayList();
    /**
     * Set by VirusAnimationEndListener; read by the loader's finishing step.
     */
    public boolean animationDone = false;
    /**
     * Set by the loader's finishing step; read by VirusAnimationEndListener.
     */
    public boolean loaderDone = false;
    public ValueAnimator progressAnimator;

    public VirusScanner() {
        Random rand = new Random();
        this.durationMs = rand.nextInt(1000) + 2000;
        this.progressAnimator = ValueAnimator.ofFloat(0, durationMs);
        this.progressAnimator.setDuration(durationMs);
        // One thread, so load tasks from repeated scans run one after another and never overlap.
        this.executor = Executors.newFixedThreadPool(1);
    }

    public final void startScan(ScanResultCallback callback) {
        Logger.debug("scan privacy start");
        // Submitted before the animation starts so loading overlaps with the progress display.
        this.executor.submit(new VirusLibraryLoader(this, callback, 0));

        // Replaces the constructor's animator; the progress listener here is tagged 2.
        this.progressAnimator = ValueAnimator.ofFloat(0, 100);
        this.progressAnimator.setDuration(durationMs);
        this.progressAnimator.addUpdateListener(new ProgressUpdateListener(callback, 2));
        this.progressAnimator.addListener(new VirusAnimationEndListener(this, callback));
        this.progressAnimator.start();
    }
}
