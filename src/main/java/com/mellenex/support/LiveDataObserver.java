package com.mellenex.support;

import androidx.lifecycle.Observer;

import com.fendalia.app.fc.ui.FC10WhatsappActivity;

/**
 * Observers of the WhatsApp page model: mode 0 the total found size, mode 1 the scanned
 * categories (the scan is done: message 16), mode 2 the selected size (the clean button).
 */
public final class LiveDataObserver implements Observer<Object> {
    public final FC10WhatsappActivity activity;
    public final int mode;

    public LiveDataObserver(FC10WhatsappActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        switch (mode) {
            case 0: {
                long size = value instanceof Long ? (Long) value : -1L;
                WhatsappBinding binding = (WhatsappBinding) activity.binding;
                // -1 means the size is not known yet.
                if (size >= 0 && binding != null && binding.scanResultBinding != null) {
                    binding.scanResultBinding.sizeText.setText(SizeFormatter.format(size));
                }
                return;
            }
            case 1:
                if (value != null) {
                    activity.handler.sendEmptyMessage(16);
                }
                return;
            default:
                activity.updateCleanButton();
        }
    }
}
