/*
 * Waits for the end of the virus-scan progress animation. It sets animationDone, then reports
 * foundViruses only if VirusLibraryLoader has already set loaderDone. The loader's second task
 * does the mirror check, so whichever side finishes last delivers the result, and it is delivered
 * once. Both flags are touched on the main thread as long as startScan itself runs there.
 */
package com.fendalia.app.fc.helper.fc11virus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mellenex.support.ScanResultCallback;
import com.fendalia.lib.log.Logger;

class VirusAnimationEndListener extends AnimatorListenerAdapter {
    public final VirusScanner scanner;
    public final ScanResultCallback callback;

    public VirusAnimationEndListener(VirusScanner scanner, ScanResultCallback callback) {
        super();
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        scanner.animationDone = true;
        if (callback != null && scanner.loaderDone) {
            callback.onFinished(scanner.foundViruses);
        }
        Logger.debugJoined(this.scanner.tag, new Object[]{"onAnimationEnd onScanFinish"});
    }
}
