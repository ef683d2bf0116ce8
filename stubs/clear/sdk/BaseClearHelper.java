// Stand-in for the vendor cleaning SDK: base of TrashClearSDKHelper: the scan type, the categories asked for, the two callbacks and the scan/clear state.
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IClear;

public abstract class BaseClearHelper {
    protected final Context mContext;
    protected int mType = 11;
    protected int[] mTrashTypes;
    protected IClear.ICallbackScan mScanCallback;
    protected IClear.ICallbackClear mClearCallback;
    private volatile boolean scanFinished;
    private volatile boolean scanCancelled;
    private volatile boolean clearFinished = true;
    private volatile boolean clearCancelled;

    public BaseClearHelper(Context context) {
        mContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** type 11 = full scan, 12 = one-key scan; trashTypes = the category types to scan (null keeps the last ones). */
    public void setType(int type, int[] trashTypes) {
        mType = type;
        if (trashTypes != null) {
            mTrashTypes = trashTypes.clone();
        }
    }

    public void setCallback(IClear.ICallbackScan scanCallback, IClear.ICallbackClear clearCallback) {
        mScanCallback = scanCallback;
        mClearCallback = clearCallback;
    }

    public abstract void scan();

    public abstract void clear();

    protected void scanStart() {
        scanFinished = false;
        scanCancelled = false;
        if (mScanCallback != null) {
            mScanCallback.onStart();
        }
    }

    protected void scanFinish() {
        scanFinished = true;
        if (mScanCallback != null) {
            mScanCallback.onAllTaskEnd(scanCancelled);
        }
    }

    public boolean isScanFinish() {
        return scanFinished;
    }

    protected void clearStart() {
        clearFinished = false;
        clearCancelled = false;
        if (mClearCallback != null) {
            mClearCallback.onStart();
        }
    }

    protected void clearFinish() {
        if (clearFinished) {
            return;
        }
        clearFinished = true;
        if (mClearCallback != null) {
            mClearCallback.onFinish(clearCancelled);
        }
    }

    public boolean isClearFinish() {
        return clearFinished;
    }

    public boolean isScanCancelled() {
        return scanCancelled;
    }

    public boolean isClearCancelled() {
        return clearCancelled;
    }

    public void cancelScan() {
        scanCancelled = true;
    }

    public void cancelClear() {
        clearCancelled = true;
    }

    public void onDestroy() {
    }
}
