/*
 * Runnable that does one of many small deferred actions on target, chosen by kind. Target must be
 * of the type the chosen case casts to, or run throws ClassCastException. Cases 0, 2 and 3 do
 * nothing. The others refresh views or adapters, commit preferences, call SDK helpers or update
 * app screens. Case 23 blocks the running thread while each virus result item is handed to the UI
 * thread in turn. Any kind not listed, negative or above 27, falls to the default.
 */
package com.mellenex.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.fendalia.app.SplashActivity;
import com.fendalia.app.fc.ui.FC11VirusResultActivity;
import com.fendalia.app.fc.ui.FC11VirusWhitelistActivity;
import com.fendalia.app.fc.ui.FC5NotificationCleanSettingsActivity;
import com.fendalia.app.fc.ui.ToolbarClickTransferActivity;
import com.fendalia.app.fc.ui.adapter.ErrorResultAdapter;
import com.fendalia.lib.utils.InstalledAppManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunner implements Runnable {
    /**
     * Its type depends on kind; each case casts it.
     */
    public final Object target;
    /**
     * Selects the case in run; fixed at construction.
     */
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind_ = this.kind;
        Object target_ = this.target;
        switch (kind_) {
            case 0:
                // appcompat 1.3.1 has no Toolbar.invalidateMenu (menu-host support came in 1.4), so
                // the menu is left as it is.
                return;
            case 1:
                ((Carousel) target_).refresh();
                return;
            case 2:
                // The delayed pause/stop dispatch of lifecycle-process 2.3.1 is package-private;
                // there is no public call for it.
                return;
            case 3:
                // Room 2.6.1 keeps its auto-close callback private; nothing to call from here.
                return;
            case 4:
                ((ConstraintTrackingWorker) target_).startWork();
                return;
            case 5:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target_);
                return;
            case 6:
                com.applovin.exoplayer2.a.a.o((com.applovin.exoplayer2.a.a) target_);
                return;
            case 7:
                com.applovin.exoplayer2.m.a.i.a((com.applovin.exoplayer2.m.a.i) target_);
                return;
            case 8:
                com.applovin.exoplayer2.ui.d.a((com.applovin.exoplayer2.ui.d) target_);
                return;
            case 9:
                ((com.applovin.impl.a.a.b.a.b) target_).notifyDataSetChanged();
                return;
            case 10:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) target_);
                return;
            case 11:
                ((com.applovin.impl.mediation.debugger.ui.b.b) target_).notifyDataSetChanged();
                return;
            case 12:
                ((com.applovin.impl.mediation.debugger.ui.d.d) target_).notifyDataSetChanged();
                return;
            case 13:
                com.applovin.impl.mediation.nativeAds.a.c.a((com.applovin.impl.mediation.nativeAds.a.c) target_);
                return;
            // commit writes synchronously on the running thread, and its success flag is ignored.
            case 14:
                {
                    ((SharedPreferences.Editor) target_).commit();
                    return;
                }
            case 15:
                com.applovin.impl.sdk.d.g.a((com.applovin.impl.sdk.d.g) target_);
                return;
            case 16:
                com.applovin.impl.sdk.e.f.a((com.applovin.impl.sdk.e.f) target_);
                return;
            case 17:
                com.applovin.impl.sdk.e.s.c((com.applovin.impl.sdk.e.s) target_);
                return;
            case 18:
                // Here target is a plain Context rather than an SDK object.
                com.applovin.impl.sdk.utils.j.a((Context) target_);
                return;
            case 19:
                MaxNativeAdView.c((MaxNativeAdView) target_);
                return;
            case 20:
                MaxAdPlacer.b((MaxAdPlacer) target_);
                return;
            case 21:
                {
                    com.google.firebase.installations.e installation = (com.google.firebase.installations.e) target_;
                    Object unused = com.google.firebase.installations.e.m;
                    installation.b(false);
                    return;
                }
            case 22:
                {
                    // The splash page is read through its base type to reach its binding, which is
                    // cast to SplashBinding so the content view can be invalidated.
                    com.fendalia.app.base.BaseActivity base = (SplashActivity) target_;
                    int func_code = SplashActivity.DEFAULT_STATE;
                    ((SplashBinding) base.binding).contentView.invalidate();
                    return;
                }
            case 23:
                {
                    FC11VirusResultActivity virus = (FC11VirusResultActivity) target_;
                    // pendingFlag stays true while the items are processed and is reset after the
                    // last one.
                    AtomicBoolean bool = virus.pendingFlag;
                    bool.set(true);
                    ErrorResultAdapter adapter = virus.adapter;
                    adapter.getClass();
                    // Only ListItem entries are collected; other adapter entries are skipped.
                    ArrayList views = new ArrayList();
                    for (Object vitem : adapter.items) {
                        if (vitem instanceof ListItem) {
                            views.add((ListItem) vitem);
                        }
                    }
                    // Handle one item at a time on the UI thread and wait until it signals completion
                    for (ListItem vitem : (ArrayList<ListItem>) views) {
                        // The lock is taken before each item is posted to the UI thread, so the
                        // page's signal can only come once this thread waits on the condition.
                        // For every item the calling thread waits in turn.
                        ReentrantLock lock = virus.lock;
                        lock.lock();
                        try {
                            // DeferredAction kind 14 carries the page and the item to the UI
                            // thread.
                            virus.runOnUiThread(new DeferredAction(14, virus, vitem));
                            // await releases the lock while waiting and retakes it on waking, so
                            // this case has to run on a background thread; the UI thread must be
                            // free to run the posted action.
                            virus.resumeCondition.await();
                        } catch (InterruptedException ignored) {
                        } finally {
                            lock.unlock();
                        }
                    }
                    bool.set(false);
                    return;
                }
            case 24:
                {
                    FC11VirusWhitelistActivity virusCtrl = (FC11VirusWhitelistActivity) target_;
                    ArrayList items = virusCtrl.items;
                    // An empty list shows constraintLayout and hides frameLayout. A non-empty one
                    // does the reverse and hands the list to the adapter, which is left untouched
                    // when the list is empty.
                    if (items.isEmpty()) {
                        ((ProgressLayoutBinding) virusCtrl.binding).frameLayout.setVisibility(View.GONE);
                        ((ProgressLayoutBinding) virusCtrl.binding).constraintLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((ProgressLayoutBinding) virusCtrl.binding).frameLayout.setVisibility(View.VISIBLE);
                        ((ProgressLayoutBinding) virusCtrl.binding).constraintLayout.setVisibility(View.GONE);
                        virusCtrl.adapter.setItems(items);
                    }
                    return;
                }
            case 25: {
                FC5NotificationCleanSettingsActivity act = (FC5NotificationCleanSettingsActivity) target_;
                int funcCode = FC5NotificationCleanSettingsActivity.DEFAULT_FUNC_CODE;
                act.getClass();
                // Loads the installed apps on the running thread, then posts DeferredAction kind
                // 16 to hand the list to the page on the UI thread.
                List<VirusEntry> list = InstalledAppManager.getInstance().getApps();
                act.runOnUiThread(new DeferredAction(16, act, list));
                return;
            }
            case 26:
                ((ToolbarClickTransferActivity) target_).finishAndRemoveTask();
                return;
            case 27:
                com.vungle.ads.a.c((VungleAdHandle) target_);
                return;
            default:
                // Every kind not matched above lands here, so target must then be a
                // com.vungle.ads.e.
                com.vungle.ads.e.b((com.vungle.ads.e) target_);
        }
    }
}
