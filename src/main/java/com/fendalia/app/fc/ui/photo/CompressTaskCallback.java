/*
 * Receives the callbacks from the photo compression that CompressClickListener starts, and passes
 * each one to ThreadUtils.runOnMainThread as a Runnable that updates FC15PhotoCompressActivity.
 */
package com.fendalia.app.fc.ui.photo;

import pritania.sdk.entry.ImageInfo;
import android.widget.Toast;

import com.ludashi.clean.R;
import com.mellenex.support.OptionProvider;
import com.fendalia.lib.utils.ThreadUtils;

class CompressTaskCallback implements OptionProvider.Callback<ImageInfo> {

    public final FC15PhotoCompressActivity activity;

    public CompressTaskCallback(FC15PhotoCompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStatus(int i) {
        FC15PhotoCompressActivity activity = this.activity;
        activity.compressing = false;
        ThreadUtils.runOnMainThread(new PhotoCompressUiRunnable(this, 0));
        Toast.makeText(activity, activity.getString(R.string.txt_compressing_defeat), 0).show();
    }

    @Override
    public final void onSuccess(OptionProvider.Result<ImageInfo> result) {
        ThreadUtils.runOnMainThread(new CompressResultRunnable(this, result, 0));
    }

    @Override
    public final void onError(int i, OptionProvider.Error progress) {
        // Passes i and the Error object to ProgressTextRunnable, which writes them as "i / code"
        // progress text.
        ThreadUtils.runOnMainThread(new ProgressTextRunnable(this, i, progress));
    }
}
