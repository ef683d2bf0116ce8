/*
 * Receives the photo scan result for FC15PhotoCompressActivity and keeps the scan screen up for at
 * least five seconds from startTime before calling onScanComplete through CompressRefreshRunnable.
 * An empty result skips the wait and opens the result page with zero. Errors and progress are only
 * logged, and onStatus also clears the activity's scanning flag.
 */
package com.fendalia.app.fc.ui.photo;

import com.ludashi.clean.R;
import com.mellenex.support.OptionProvider;
import com.mellenex.support.CompressGroup;
import com.mellenex.support.SpanUtils;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

class PhotoScanCallback implements OptionProvider.Callback<CompressGroup> {

    public final FC15PhotoCompressActivity activity;
    /**
     * Subtracted from System.currentTimeMillis in onSuccess, so it must be a time in milliseconds
     * on that same clock.
     */
    public final long startTime;

    public PhotoScanCallback(FC15PhotoCompressActivity activity, long time) {
        this.activity = activity;
        startTime = time;
    }

    @Override
    public final void onError(int i, OptionProvider.Error progress) {
        Logger.debugJoined("TAG_PhotoCompress", SpanUtils.concatInt("onProgress: i = ", i));
    }

    @Override
    public final void onStatus(int i) {
        activity.scanning = false;
        Logger.debugJoined("TAG_PhotoCompress", SpanUtils.concatInt("scan onError：", i));
    }

    @Override
    public final void onSuccess(OptionProvider.Result<CompressGroup> result) {
        Logger.debugJoined("TAG_PhotoCompress", "onComplete: " + result.items.size());
        if (result.items.size() <= 0) {
            activity.getString(R.string.txt_not_photos_need_compressed);
            FC15PhotoCompressActivity.openResult(activity, 0L);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        // Time is less than 5s, we need to wait till 5s
        if (currentTimeMillis < 5000L) {
            // Example: a scan that ends after 1,800 ms waits 5000 - 1800 = 3,200 ms more; at 5,000
            // ms or later the else branch runs it on the UI thread at once.
            ThreadUtils.postDelayed(5000L - currentTimeMillis, new CompressRefreshRunnable(this, 0));
        } else {
            activity.runOnUiThread(new CompressRefreshRunnable(this, 1));
        }
    }
}
