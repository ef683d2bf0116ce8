/*
 * Writes compression progress into the compress screen's progressText as "progress / code", for
 * example "3 / 10", formatted with the default locale.
 */
package com.fendalia.app.fc.ui.photo;

import com.mellenex.support.ActivityFc15PhotoCompressBinding;
import com.mellenex.support.OptionProvider;

import java.util.Locale;

public final class ProgressTextRunnable implements Runnable {

    public final OptionProvider.Error progressInfo;
    public final CompressTaskCallback owner;
    /**
     * The count shown before the slash, with progressInfo.code after it.
     */
    public final int progress;

    public ProgressTextRunnable(CompressTaskCallback root, int progress, OptionProvider.Error progressInfo) {
        this.owner = root;
        this.progress = progress;
        this.progressInfo = progressInfo;
    }

    @Override
    public final void run() {
        ((ActivityFc15PhotoCompressBinding) owner.activity.binding).progressText.setText(
                String.format(Locale.getDefault(), "%d / %d", this.progress, progressInfo.code));
    }
}
