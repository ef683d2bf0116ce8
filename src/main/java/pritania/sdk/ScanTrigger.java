/*
 * A Runnable that, on whatever thread runs it, calls StatsUploader.uploadStatistics with the
 * context given at construction.
 */
package pritania.sdk;

import android.content.Context;

final class ScanTrigger implements Runnable {
    public final Context context;

    public ScanTrigger(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        StatsUploader.uploadStatistics(this.context);
    }
}
