/*
 * Presenter for the virus-scan screen that owns three helpers built in the constructor. start
 * clears earlier results, starts the scan animation with the callback and switches the bound scan
 * view to its scanning state. release cancels every helper animator and stops the scanner's
 * executor so nothing keeps running after the screen goes away.
 */
package com.mellenex.support;

import com.fendalia.app.fc.helper.fc11virus.PrivacyScanAnimator;
import com.fendalia.app.fc.helper.fc11virus.VirusScanAnimator;
import com.fendalia.app.fc.helper.fc11virus.VirusScanner;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * When you start the virus scan activity, execute virus scan
 */
public class VirusScanPresenter extends BannerAdView<FC11VirusScanActivity> {
    public VirusScanAnimator scanHelper;
    public PrivacyScanAnimator cleanHelper;
    public VirusScanner shieldHelper;
    public ScanResultCallback listener;
    /**
     * Final, so the same list is reused and emptied on each start.
     */
    public final ArrayList results = new ArrayList<>();

    public VirusScanPresenter(FC11VirusScanActivity activity, ScanResultCallback listener) {
        super(activity);
        this.listener = listener;
        scanHelper = new VirusScanAnimator();
        cleanHelper = new PrivacyScanAnimator();
        shieldHelper = new VirusScanner();
    }

    @Override
    public final void release() {
        // Stop each helper's animation and drop its listeners
        if (scanHelper.animator != null) {
            // Listeners are removed before cancel, because Animator.cancel would otherwise call
            // their cancel and end callbacks; nulling the field lets a second release skip this
            // block.
            scanHelper.animator.removeAllListeners();
            scanHelper.animator.cancel();
            scanHelper.animator = null;
        }
        if (shieldHelper.progressAnimator != null) {
            shieldHelper.progressAnimator.removeAllListeners();
            shieldHelper.progressAnimator.cancel();
            shieldHelper.progressAnimator = null;
        }
        ExecutorService executor = shieldHelper.executor;
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts running scan tasks, and the isShutdown check skips an
            // executor that is already stopped.
            executor.shutdownNow();
        }
        if (cleanHelper.animator != null) {
            cleanHelper.animator.removeAllListeners();
            cleanHelper.animator.cancel();
            cleanHelper.animator = null;
        }
    }

    @Override
    public final void start() {
        super.start();
        results.clear();
        // The scan view switches to scanning even when scanHelper is null.
        if (scanHelper != null) {
            scanHelper.startScan(listener);
        }
        //Start virus scanning aperture
        ((ScanViewBinding) activity.binding).scanView.showScanning();

    }

}
