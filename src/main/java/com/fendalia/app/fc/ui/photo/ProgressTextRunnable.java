package com.fendalia.app.fc.ui.photo;

import com.mellenex.support.FC15PhotoCompressRawBinding;
import com.mellenex.support.OptionProvider;

import java.util.Locale;

/**
 * Shows progress as "done / total", e.g. "3 / 10". progress is the count done and
 * progressInfo.code is the total. It touches a view, so it must run on the main thread.
 */
public final class ProgressTextRunnable implements Runnable {

    public final OptionProvider.Progress progressInfo;
    public final CompressTaskCallback owner;
    public final int progress;

    public ProgressTextRunnable(CompressTaskCallback root, int progress, OptionProvider.Progress progressInfo) {
        this.owner = root;
        this.progress = progress;
        this.progressInfo = progressInfo;
    }

    @Override
    public final void run() {
        ((FC15PhotoCompressRawBinding) owner.activity.binding).progressText.setText(
                String.format(Locale.getDefault(), "%d / %d", this.progress, progressInfo.code));
    }
}
