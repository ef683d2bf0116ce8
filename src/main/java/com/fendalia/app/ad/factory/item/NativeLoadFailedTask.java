/*
 * Handles a failed native load on the main thread; AdmobItem's native timeout runnable is the
 * other path to failure. It always clears the loading flag so the next loadNative can start. If
 * the timeout has not fired yet, it disarms the timeout, destroys any cached native ad and calls
 * onFailure.
 */
package com.fendalia.app.ad.factory.item;

import com.google.android.gms.ads.nativead.NativeAd;
import com.mellenex.support.AdLoadCallback;
import com.mellenex.support.AdWrapper;
import com.mellenex.support.PendingRunnable;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

public final class NativeLoadFailedTask implements Runnable {

    public final AdmobItem owner;
    public final int errorCode;
    public final AdLoadCallback callback;

    public NativeLoadFailedTask(AdmobItem owner, int errorCode, AdLoadCallback callback) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.nativeLoading = false;
        // If the timeout already fired, it has already reported failure, so this guard keeps the
        // callback from getting a second onFailure.
        if (!owner.timedOut) {
            final PendingRunnable timeoutTask = owner.nativeTimeout;
            ThreadUtils.cancel(timeoutTask);
            // With pendingTask cleared, even a timeout run that still happens has no callback to
            // report to.
            timeoutTask.pendingTask = null;
            final AdWrapper wrapper = owner.nativeWrapper;
            if (wrapper != null) {
                if (wrapper.ad != null) {
                    ((NativeAd) wrapper.ad).destroy();
                    wrapper.ad = null;
                }
                owner.nativeWrapper = null;
            }
            Logger.debugJoined("ADManager", owner.buildLabel("ADMOB_NATIVE_LOADE_FAILED") + " errorCode：" + errorCode);
            callback.onFailure();
        }
    }
}
