/*
 * Scans through a ResidualClearHelper and clears the found entries whose package name matches the
 * one held by the activity's view model. The constructor creates the helper and registers a scan
 * callback and an empty clear callback with a main-looper handler, and loadData starts the scan.
 * Each found entry that matches is marked selected and collected in matchedTrashInfos. When all
 * scan tasks end, the collected entries are passed to clear. onPause cancels a scan at state 1 or
 * a clear at state 4, then destroys the helper.
 */
package com.fendalia.app.fc.worker;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ResidualViewModel;
import com.mellenex.support.ResidualClearHelper;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC12ResidualAndInstallActivity;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;

public class ResidualInstallWorker extends BannerAdView<FC12ResidualAndInstallActivity> {

    public CommonDialog scanDialog;
    /**
     * Nothing in this class empties this list, so entries collected in one scan stay in it for any
     * later scan on this worker.
     */
    public final ArrayList matchedTrashInfos = new ArrayList();
    public final ResidualClearHelper cleanHelper;

    public final IClear.ICallbackScan scanCallback = new IClear.ICallbackScan() {
        public void onAllTaskEnd(boolean cancelled) {
            Logger.debugJoined("ResidualAndInstallActivity", "onAllTaskEnd");
            BaseFunctionActivity activity = ResidualInstallWorker.this.activity;
            if (activity != null) {
                // The clear starts as soon as all scan tasks end, whether the scan was cancelled
                // and whether any entry matched.
                activity.markAnimating();
            }
            ResidualInstallWorker worker = ResidualInstallWorker.this;
            worker.cleanHelper.clear(worker.matchedTrashInfos);
        }

        public void onSingleTaskEnd(int type, long totalSize, long checkedSize) {
        }

        public void onStart() {
            BaseFunctionActivity activity = ResidualInstallWorker.this.activity;
            if (activity != null) {
                activity.state = 1;
            }
        }

        public void onFoundJunk(int type, long totalSize, long checkedSize, TrashInfo trashInfo) {
            Logger.debugJoined("ResidualAndInstallActivity", "onFoundJunk:" + trashInfo.packageName);
            ResidualInstallWorker residualInstallWorker = ResidualInstallWorker.this;
            // TextUtils.equals is true when both values are null, so an entry with no package name
            // matches a model whose packageName is also null.
            if (TextUtils.equals(trashInfo.packageName, ((ResidualViewModel) ((FC12ResidualAndInstallActivity) residualInstallWorker.activity).model).packageName)) {
                trashInfo.isSelected =true;
                ResidualInstallWorker.this.matchedTrashInfos.add(trashInfo);
            }
        }

        public void onFoundJunk(long totalSize, long checkedSize, TrashInfo trashInfo) {

        }

        public void onProgressUpdate(int progress, int max, String desc) {

        }
    };
    /**
     * Clear events are ignored, so this worker takes no action when the clear finishes.
     */
    public final IClear.ICallbackClear clearCallback = new EmptyClearCallback();

    public ResidualInstallWorker(FC12ResidualAndInstallActivity activity) {
        super(activity);
        cleanHelper = new ResidualClearHelper(activity);
        ResidualClearHelper helper = this.cleanHelper;
        IClear.ICallbackScan scanListener = scanCallback;
        IClear.ICallbackClear clearListener = clearCallback;
        Looper looper = Looper.getMainLooper();
        // The helper is given a Handler on the main looper instead of one bound to the calling
        // thread.
        helper.registerCallback(scanListener, clearListener, new Handler(looper));
    }

    @Override
    public final void loadData() {
        // The scan is started before the superclass's loadData runs.
        cleanHelper.scan();
        super.loadData();
    }

    @Override
    public final void onPause() {
        BaseFunctionActivity baseActivity = this.activity;
        FC12ResidualAndInstallActivity activity = (FC12ResidualAndInstallActivity) baseActivity;
        // State 1 is the value set by the scan callback's onStart; state 4 is checked for an
        // ongoing clear, and any other state cancels nothing.
        if (activity.state == 1) {
            this.cleanHelper.cancelScan();
        }
        FC12ResidualAndInstallActivity activity2 = (FC12ResidualAndInstallActivity) baseActivity;
        if (activity2.state == 4) {
            this.cleanHelper.cancelClear();
        }
        // destroy runs on every pause, whatever the state.
        this.cleanHelper.destroy("key_function_type");
    }
}
