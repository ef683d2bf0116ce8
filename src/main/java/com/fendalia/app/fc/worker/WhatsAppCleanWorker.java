/*
 * Scans and clears WhatsApp data through ProfessionalClearManager for the WhatsApp screen. The
 * constructor creates the locale helper singleton if it is missing and picks its entry for package
 * com.whatsapp. loadData runs the scan on a background thread through TaskRunnable type 3.
 * clearSelected removes the selected categories and items from the model and hands them to
 * WhatsAppClearRunnable, which clears them in the background and posts TaskRunnable type 0 to this
 * worker's handler. resetSelection clears every selection, may show an interstitial ad, and posts
 * the remaining total size.
 */
package com.fendalia.app.fc.worker;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;
import com.mellenex.support.AdDismissListener;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ProfessionalClearManager;
import com.mellenex.support.WhatsappBinding;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.helper.whatsapp.WhatsAppLocaleHelper;
import com.fendalia.app.fc.ui.BaseFunctionActivity;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class WhatsAppCleanWorker extends BannerAdView<FC10WhatsappActivity> {
    public CommonDialog scanDialog;
    /**
     * Scan results are kept on this shared manager's categories field, which TaskRunnable reads
     * after scanning.
     */
    public ProfessionalClearManager scanner = ProfessionalClearManager.getInstance(AppContextHolder.appContext);
    public CommonDialog cleanDialog;
    public ProfessionalApp whatsAppInfo;
    /**
     * Bound to the main looper, so the TaskRunnable that WhatsAppClearRunnable posts from a
     * background thread runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public WhatsAppCleanWorker(FC10WhatsappActivity activity) {
        super(activity);
        if (WhatsAppLocaleHelper.instance == null) {
            synchronized (WhatsAppLocaleHelper.class) {
                if (WhatsAppLocaleHelper.instance == null) {
                    WhatsAppLocaleHelper.instance = new WhatsAppLocaleHelper();
                }
            }
        }
        Iterator<ProfessionalApp> iterator = WhatsAppLocaleHelper.instance.whatsappApps.iterator();
        while (iterator.hasNext()) {
            ProfessionalApp next = iterator.next();
            // The first entry with this package wins. If there is none, whatsAppInfo stays null
            // and is passed to scanApp as null.
            if (TextUtils.equals(next.packageName, "com.whatsapp")) {
                whatsAppInfo = next;
                break;
            }
        }
    }

    @Override
    public final void loadData() {
        super.loadData();
       // This runs the scan branch of TaskRunnable, which posts its result through LiveData.
       ThreadUtils.runInBackground(new TaskRunnable(WhatsAppCleanWorker.this, 3));
    }

    @Override
    public final void onPause() {
        // Only the dialogs are dismissed; a running scan or clear is left to finish.
        if (scanDialog != null && scanDialog.isVisible()) {
            scanDialog.dismiss();
        }
        if (cleanDialog != null && cleanDialog.isVisible()) {
            cleanDialog.dismiss();
        }
    }

    /**
     * cleanDialog must be non-null because it is dismissed without a check. The clear animation
     * and panel are shown, and startClean runs, before the selection is collected.
     */
    public static void clearSelected(WhatsAppCleanWorker worker) {
        BaseFunctionActivity baseActivity = worker.activity;
        AnalyticsReporter.reportCleanClick(baseActivity);
        worker.cleanDialog.dismiss();
        FC10WhatsappActivity activity = (FC10WhatsappActivity) baseActivity;
        ((WhatsappBinding) activity.binding).clearBinding.animationView.setVisibility(View.VISIBLE);
        worker.startClean();
        ((WhatsappBinding) activity.binding).clearBinding.getRoot().setVisibility(View.VISIBLE);
        ArrayList<ProfessionalCategory> categories = new ArrayList<>();
        ArrayList<ProfessionalInfo> infos = new ArrayList<>();
        Iterator<ProfessionalCategory> iterator = activity.createModel().getCategories().iterator();
        while (iterator.hasNext()) {
            ProfessionalCategory next = iterator.next();
            // A selected clearType-2 category is taken out whole. For a clearType-1 category, each
            // selected item is taken out and its size subtracted: a 100 MB category with 30 MB and
            // 20 MB items selected keeps 50 MB and queues two items. Removal goes through the
            // iterators, so the lists can change while they are being walked.
            if (next.clearType == 2) {
                if (next.isSelected) {
                    categories.add(next);
                    iterator.remove();
                }
            }
            if (next.clearType == 1) {
                Iterator<ProfessionalInfo> infoIterator = next.professionalInfoList.iterator();
                while (infoIterator.hasNext()) {
                    ProfessionalInfo info = infoIterator.next();
                    if (info.isSelected) {
                        next.size -= info.size;
                        infos.add(info);
                        infoIterator.remove();
                    }
                }
            }
        }
        // With nothing selected, the model state is set to 5 and the activity finishes with 0
        // bytes, without starting any background work.
        if (categories.isEmpty() && infos.isEmpty()) {
            activity.createModel().setState(5);
            activity.finishWithResult(0L);
        } else {
            ThreadUtils.runInBackground(new WhatsAppClearRunnable(worker, categories, infos));
        }
    }

    /**
     * The result is marked as shown before the null check on categories, so it is marked even when
     * there is nothing to reset.
     */
    public final void resetSelection() {
        BaseFunctionActivity baseActivity = this.activity;
        if (baseActivity != null) {
            baseActivity.markResultShown("", false);
        }
        FC10WhatsappActivity activity = (FC10WhatsappActivity) baseActivity;
        if (activity.createModel().getCategories() == null) {
            return;
        }
        // An interstitial ad is shown only when the result ad key is non-empty and the activity is
        // resumed. When an ad loading screen applies, the ad is shown only after that screen is
        // dismissed.
        if (!TextUtils.isEmpty(activity.getResultAdKey()) && activity.isResumed) {
            if (BaseActivity.isShowAdLoading(activity.getResultAdKey())) {
                activity.showAdLoading(new AdDismissListener() {
                    @Override
                    public final void onDismiss() {
                        AdManager.getInstance().showInsertStrict(WhatsAppCleanWorker.this.activity, ((FC10WhatsappActivity) WhatsAppCleanWorker.this.activity).getResultAdKey());
                    }
                });
            } else {
                AdManager.getInstance().showInsertStrict(baseActivity, activity.getResultAdKey());
            }
        }
        long maxValue = 0L;
        int size, i;
        for (ProfessionalCategory category : activity.createModel().getCategories()) {
            ArrayList<ProfessionalInfo> professionalInfoList = category.professionalInfoList;
            if (professionalInfoList != null && !professionalInfoList.isEmpty()) {
                size = professionalInfoList.size();
                i = 0;
                while (i < size) {
                    // Set isSelected to false for all items
                    professionalInfoList.get(i).isSelected = false;
                    i++;
                }
            }
            category.isSelected = false;
            // The total sums the category sizes as they stand after clearSelected, so categories
            // removed there are excluded and partly cleared ones count only their remainder.
            maxValue += category.size;
        }
        // Update the live value
        activity.createModel().junkSize.postValue(maxValue);
    }
}
