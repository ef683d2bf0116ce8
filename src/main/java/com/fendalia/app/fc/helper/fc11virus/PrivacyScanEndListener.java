/*
 * Reports a privacy scan when its animation ends. Start is forwarded to callback.onStart. At the
 * end, the clipboard check and then the USB-debug check each run once, and only those reporting
 * detected go into the list passed to onFinished. The list is empty when neither is detected.
 */
package com.fendalia.app.fc.helper.fc11virus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mellenex.support.ListItem;
import com.mellenex.support.ScanResultCallback;
import com.fendalia.app.fc.model.data.virus.ClipboardVirus;
import com.fendalia.app.fc.model.data.virus.UsbDebugVirus;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;

class PrivacyScanEndListener extends AnimatorListenerAdapter {
    public final ScanResultCallback callback;

    public PrivacyScanEndListener(final ScanResultCallback callback) {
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
        Logger.debug("scan privacy finish");
        // Built fresh on each end event, so results never carry over between runs.
        ArrayList<ListItem> listItems = new ArrayList<>();
        ListItem clipboardVirus = new ClipboardVirus();
        if (clipboardVirus.isDetected()) {
            listItems.add(clipboardVirus);
        }
        ListItem usbDebugVirus = new UsbDebugVirus();
        if (usbDebugVirus.isDetected()) {
            listItems.add(usbDebugVirus);
        }
        if (callback != null) {
            callback.onFinished(listItems);
        }
    }
}
