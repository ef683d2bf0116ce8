package com.mellenex.support;

import android.view.View;

import com.fendalia.app.fc.ui.FC11VirusResultActivity;

/**
 * Buttons of the USB-debugging dialog. Action 0 ignores the risk (drops the card), action 1 opens
 * developer settings; the page drops the card when the user comes back (onResume).
 */
public final class UsbFixDialogListener implements View.OnClickListener {
    public final FC11VirusResultActivity activity;
    public final ListItem item;
    public final int action;

    public UsbFixDialogListener(FC11VirusResultActivity activity, ListItem item, int action) {
        this.activity = activity;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (activity.usbFixDialog != null && activity.usbFixDialog.isAdded()) {
            activity.usbFixDialog.dismiss();
        }
        if (action == 1) {
            activity.returnFromSettings = true;
            item.fix(activity);
            return;
        }
        activity.pendingItem = null;
        activity.usbBugItem = null;
        activity.adapter.removeItem(item.getKey(), item);
        activity.visibleItems.remove(item);
        activity.finishIfNoItems();
        activity.signalLock();
    }
}
