/*
 * A HandlerThread named "s_ms-psi" whose looper runs the scan message handler.
 */
package pritania.sdk;

import android.os.HandlerThread;

class ScanThread extends HandlerThread {

    public ScanThread() {
        super("s_ms-psi");
    }

    @Override
    public final void run() {
        super.run();
    }
}
