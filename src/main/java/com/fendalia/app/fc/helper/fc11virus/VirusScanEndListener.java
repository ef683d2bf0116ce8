package com.fendalia.app.fc.helper.fc11virus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mellenex.support.ListItem;
import com.mellenex.support.ScanResultCallback;
import com.fendalia.lib.log.Logger;

import java.util.Collections;

/**
 * Forwards the animation start to callback.onStart. At the end it reports an empty, immutable
 * list, so this scan always ends with no findings.
 */
class VirusScanEndListener extends AnimatorListenerAdapter {
    public final ScanResultCallback callback;

    public VirusScanEndListener(ScanResultCallback callback) {
        super();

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
        Logger.debug("scan bugs finish");
        if (callback != null) {
            callback.onFinished(Collections.<ListItem>emptyList());
        }
    }
}
