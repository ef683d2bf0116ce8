/*
 * Shows the threats a scan found (USB debugging, clipboard and installed apps), lets the user fix
 * or ignore each one, and moves on to the result page once none are left. The intent's "result"
 * list fills resultItems. visibleItems keeps an unfiltered copy, and the whitelist filter is
 * applied before the adapter is filled. Items leave the list through button callbacks, through
 * virusListener when a package disappears, or after returning from another screen. Each handled
 * item can call signalLock to wake a thread waiting on resumeCondition. Returning from the
 * whitelist screen rebuilds the list from visibleItems.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.BaseRiskBinding;
import com.mellenex.support.DialogParams;
import com.mellenex.support.AdDismissListener;
import com.mellenex.support.DismissListener;
import com.mellenex.support.FeatureSwitch;
import com.mellenex.support.ListItem;
import com.mellenex.support.NotificationTypeMap;
import com.mellenex.support.InstalledAppListener;
import com.mellenex.support.PageVisibilityListener;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.PushConfigStore;
import com.mellenex.support.DialogClickListener;
import com.mellenex.support.UsbFixDialogListener;
import com.mellenex.support.VirusEntry;
import com.mellenex.support.VirusWhiteListLoader;
import com.mellenex.support.WhitelistDialogListener;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.dialog.ConfirmDialog;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.model.data.virus.ClipboardVirus;
import com.fendalia.app.fc.model.data.virus.InstalledAppVirus;
import com.fendalia.app.fc.model.data.virus.UsbDebugVirus;
import com.fendalia.app.fc.ui.adapter.ErrorResultAdapter;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.InstalledAppManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class FC11VirusResultActivity extends BaseFunctionActivity<BaseRiskBinding, BannerAdView, ProgressViewModel> implements PageVisibilityListener {

    public static final int DEFAULT_FUNC_CODE = 0;
    private static final int REQUEST_CODE_UNINSTALL = 924;
    private static final int REQUEST_CODE_VIRUS_WHITELIST = 1002;
    public int funcCode;
    public ArrayList<ListItem> resultItems;
    /**
     * Registered with InstalledAppManager in initViews and removed in onDestroy. It loops over
     * resultItems but removes only from visibleItems and the adapter, so the loop's own list is
     * never changed. Every entry whose package name matches is removed.
     */
    public final InstalledAppListener virusListener = new InstalledAppListener() {
        @Override
        public void onPackageRemoved(String packageName) {
            for (ListItem item : resultItems) {
                if (item instanceof InstalledAppVirus) {
                    InstalledAppVirus appVirus = (InstalledAppVirus) item;
                    if (TextUtils.equals(appVirus.getPackageName(), packageName)) {
                        visibleItems.remove(item);
                        FC11VirusResultActivity.this.adapter.removeItem(item.getKey(), item);
                    }
                }
            }
        }
    };
    /**
     * resumeCondition belongs to this lock, and signalLock wakes one thread waiting on it.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition resumeCondition = lock.newCondition();
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    /**
     * Copied from the intent list before the whitelist filter runs, so it still holds whitelisted
     * apps that may need to reappear after the whitelist changes.
     */
    public ArrayList<ListItem> visibleItems;
    public UsbDebugVirus usbBugItem;
    /**
     * Set by onFixClick before any fix starts, so that onResume and onActivityResult know which
     * item the user left the screen for.
     */
    public ListItem pendingItem;
    public CommonDialog exitDialog;
    public ConfirmDialog usbFixDialog;
    public ConfirmDialog whitelistDialog;

    @Override
    public int getPageType() {
        // Page type 11 matches the code used for the result item and the "time11" preference key
        // in finishIfNoItems.
        return 11;
    }

    public ErrorResultAdapter adapter;

    @Override
    public ViewGroup getBannerContainer() {
        return binding.frameContainer;
    }

    @Override
    public ProgressViewModel createModel() {
        return null;
    }

    @Override
    public BannerAdView createWorker() {
        return null;
    }

    /**
     * Returns early while finishing, so a second call cannot launch the result page twice. When
     * the adapter is empty, it stores the run time, opens the result page with a ResultItem of
     * type 11 and count 0, records the last execute time and closes this screen.
     */
    public void finishIfNoItems() {
        if (isFinishing()) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            Prefs.putLong("key_function_excuse_time11", System.currentTimeMillis(), "__global_config__");
            ResultItem resultItem = ResultItem.create(11, 0L);
            FCResultActivity.launch(funcCode, FC11VirusResultActivity.this, resultItem, fromPage);
            PushConfigStore.saveLastExecuteTime(11);
            FC11VirusResultActivity.this.finish();
        }
    }

    // Drops apps that are whitelisted or whose package matches a whitelisted prefix.
    public void removeWhitelisted() {
        // A null or empty list is left unchanged. Removal goes through the iterator so the list
        // can be changed while it is walked.
        if (resultItems != null && resultItems.size() > 0) {
            Iterator<ListItem> it = resultItems.iterator();
            ArrayList<String> whiteList = VirusWhiteListLoader.loadWhiteList();
            while (it.hasNext()) {
                ListItem item = it.next();
                if (item instanceof InstalledAppVirus) {
                    InstalledAppVirus appVirus = (InstalledAppVirus) item;
                    VirusEntry app = InstalledAppManager.getInstance().findApp(appVirus.getPackageName());
                    if (app != null && app.whitelisted) {
                        it.remove();
                    } else {
                        // Prefix match: a whitelist entry "com.example" removes "com.example.foo".
                        // An empty whitelist removes nothing here.
                        for (String s : whiteList) {
                            if (appVirus.getPackageName().startsWith(s)) {
                                it.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * USB and clipboard items are removed at once, followed by a check that may close the screen.
     * An installed app is not removed here; it only gets the add-to-whitelist dialog, and only
     * when the feature switch is on.
     */
    public void onIgnoreClick(ListItem item) {
        if (item instanceof UsbDebugVirus) {
            AnalyticsManager.getInstance().logEventWithParams("virus_scan", "usb_bug_ignore_click", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
            adapter.removeItem(item.getKey(), item);
            visibleItems.remove(item);
            finishIfNoItems();
        } else if (item instanceof ClipboardVirus) {
            AnalyticsManager.getInstance().logEventWithParams("virus_scan", "clipboard_ignore_click", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
            adapter.removeItem(item.getKey(), item);
            visibleItems.remove(item);
            finishIfNoItems();
        } else if (item instanceof InstalledAppVirus) {
            AnalyticsManager.getInstance().logEventWithParams("virus_scan", "dangerous_ignore_click", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
            InstalledAppVirus appVirus = (InstalledAppVirus) item;
            if (FeatureSwitch.getInstance().isEnabled()) {
                // One dialog is created and reused, and it is not shown again while already
                // visible.
                if (whitelistDialog == null) {
                    whitelistDialog = new ConfirmDialog();
                }
                if (!whitelistDialog.isVisible()) {
                    String appName = appVirus.getAppName();
                    // Names that are empty or longer than 10 characters fall back to a generic
                    // title. A 12-character name gets the generic text, though the message below
                    // still uses the full name.
                    if (appName.isEmpty() || appName.length() > 10) {
                        appName = getString(R.string.txt_virus_title_virus_this_app);
                    }
                    whitelistDialog.title = getString(R.string.txt_virus_title_virus_add_white_list, appName);
                    whitelistDialog.message = getString(R.string.txt_virus_virus_add_white_list_message, appVirus.getAppName());
                    whitelistDialog.negativeText = getString(R.string.txt_update_dialog_btn_later);
                    whitelistDialog.iconVisibility = View.GONE;
                    whitelistDialog.negativeListener = new WhitelistDialogListener(this, appVirus, 0);
                    whitelistDialog.positiveText = getString(R.string.txt_virus_add);
                    whitelistDialog.positiveListener = new WhitelistDialogListener(this, appVirus, 1);
                    whitelistDialog.show(getSupportFragmentManager(), "VIRUS_SCAN");
                    AnalyticsManager.getInstance().logEventWithParams("virus_scan", "dangerous_whitelist_show", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
                }
            }
        }
    }

    /**
     * The USB dialog closed; its buttons already did their work, so this only logs.
     */
    public void onDialogDismissed() {
        Logger.debug("usb dialog dismissed, pending=" + pendingItem);
    }

    // Wakes up a thread waiting on the resume condition.
    public void signalLock() {
        // Condition.signal needs the lock held, or it throws IllegalMonitorStateException, so the
        // signal sits between lock and unlock.
        lock.lock();
        resumeCondition.signal();
        lock.unlock();
    }

    /**
     * USB opens a confirm dialog and leaves the outcome to onResume. Clipboard is fixed and
     * removed at once. An installed app starts its fix and is removed later by virusListener or
     * onActivityResult.
     */
    public void onFixClick(final ListItem item) {
        pendingItem = item;
        if (item instanceof UsbDebugVirus) {
            usbBugItem = (UsbDebugVirus) item;
            AnalyticsManager.getInstance().logEventWithParams("virus_scan", "usb_bug_fix_click", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
            if (usbFixDialog == null) {
                usbFixDialog = new ConfirmDialog();
            }
            if (!usbFixDialog.isVisible()) {
                usbFixDialog.title = item.getTitle();
                usbFixDialog.message = (String) item.getMessage();
                usbFixDialog.negativeText = getString(R.string.txt_virus_ignore);
                usbFixDialog.negativeListener = new UsbFixDialogListener(this, item, 0);
                usbFixDialog.positiveText = getString(R.string.txt_virus_solve);
                usbFixDialog.positiveListener = new UsbFixDialogListener(this, item, 1);
                usbFixDialog.dismissListener = new DismissListener(this, 1);
                usbFixDialog.show(getSupportFragmentManager(), "VIRUS_SCAN");
                AnalyticsManager.getInstance().logEventWithParams("virus_scan", "usb_popup_show", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
            }
        } else if (item instanceof ClipboardVirus) {
            AnalyticsManager.getInstance().logEventWithParams("virus_scan", "clipboard_fix_click", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
            item.fix(FC11VirusResultActivity.this);
            adapter.removeItem(item.getKey(), item);
            visibleItems.remove(item);
            finishIfNoItems();
            signalLock();
        } else if (item instanceof InstalledAppVirus) {
            // Makes the next shouldShowAd call return false, so coming back from the fix screen
            // does not trigger an ad.
            returnFromSettings = true;
            AnalyticsManager.getInstance().logEventWithExtra("virus_scan", "dangerous_uninstall_click", ((InstalledAppVirus) item).getPackageName());
            item.fix(FC11VirusResultActivity.this);
        }
    }

    @Override
    public void onPageShown(ListItem item) {
        // The adapter's listener callbacks route here: shown maps to fix and hidden maps to
        // ignore.
        onFixClick(item);
    }

    @Override
    public void onPageHidden(ListItem item) {
        onIgnoreClick(item);
        // onIgnoreClick does not signal on its own, so the waiting thread is woken here.
        signalLock();
    }

    @Override
    public void finish() {
        super.finish();
        // Dismisses a still-visible exit dialog once the activity is finishing and drops the
        // reference.
        if (exitDialog != null && exitDialog.isVisible()) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    @Override
    public boolean shouldShowAd() {
        // An interstitial that is loading or ready blocks the ad that would show on return.
        boolean adPending = isAdLoadingShowing() || isAdReady();
        if (adPending) {
            Logger.debugJoined("ADManager",
                    "即将展示功能插屏广告， 不尝试开屏广告展示");
        }
        // The returnFromSettings flag is used once. If it is true and no ad is pending, this
        // returns false and clears the flag, and the next call returns true.
        boolean ret = !returnFromSettings && !adPending;
        if (returnFromSettings) {
            Logger.debugJoined("ADManager",
                    "内部跳转到设置页面后返回， 不尝试开屏广告展示");
            returnFromSettings = false;
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_virus_result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("onActivityResult:" + requestCode + ",resultCode=" + resultCode);
        // The pending item is cleared and the waiting thread signalled whether or not the
        // uninstall succeeded.
        if (requestCode == REQUEST_CODE_UNINSTALL) {
            if (resultCode == Activity.RESULT_OK) {
                if (pendingItem instanceof InstalledAppVirus) {
                    adapter.removeItem(pendingItem.getKey(), pendingItem);
                    AnalyticsManager.getInstance().logEventWithExtra("virus_scan", "dangerous_uninstall_success", ((InstalledAppVirus) pendingItem).getPackageName());
                    finishIfNoItems();
                    pendingItem = null;
                }
            }
            pendingItem = null;
            signalLock();
        } else if (requestCode == REQUEST_CODE_VIRUS_WHITELIST) {
            // After the whitelist screen, the list is rebuilt from the unfiltered visibleItems and
            // filtered again, so apps taken off the whitelist come back.
            adapter.items.clear();
            resultItems = new ArrayList<>(visibleItems);
            removeWhitelisted();
            for (ListItem item : resultItems) {
                adapter.addItem(item.getKey(), item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The exit dialog's negative button carries the confirm-exit text and the positive button
        // the cancel text. DialogClickListener codes 0 and 1 tell them apart.
        if (!isFinishing()) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();
            DialogParams params = builder.data;
            params.title = getString(R.string.txt_title_fc11_virus_scan);
            params.message = getString(R.string.txt_duplicate_file_exit_scan);
            exitDialog = builder.build();
            builder.setNegativeButton(getString(R.string.txt_btn_fc1_exit_confirm), new DialogClickListener(this, 0));
            builder.setPositiveButton(getString(R.string.txt_btn_fc1_exit_cancel), new DialogClickListener(this, 1));
            AnalyticsReporter.reportBackShow(this);
            exitDialog.show(getSupportFragmentManager(), "FC7DuplicationFileActivity");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Sets the app class loader before super.onCreate restores state, so parcelable items
            // saved in the bundle can be unmarshalled.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.virus_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        InstalledAppManager manager = InstalledAppManager.getInstance();
        // Unregisters the package listener so the manager does not keep calling into a destroyed
        // activity.
        manager.listeners.remove(virusListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_whitelist) {
            Intent intent = new Intent(this, FC11VirusWhitelistActivity.class);
            intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(fromPage));
            // The result is handled by the REQUEST_CODE_VIRUS_WHITELIST branch of
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_VIRUS_WHITELIST);
            AnalyticsManager.getInstance().logEventWithParams("virus_scan", "whitelist_click", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag set by proceed once the activity is back in front.
        if (hasInsertAd) {
            hasInsertAd = false;
        }
        AdManager.getInstance().preloadInsertAdChecked(this, "ad_insert_virus_scan_result");
        // When the user returns while the pending item is still the USB item and it reports not
        // fixed, the item is dropped from the list. Otherwise the screen still checks for an empty
        // list, since items may have been removed while it was paused.
        if (pendingItem == usbBugItem && usbBugItem != null && !usbBugItem.isFixed()) {
            adapter.removeItem(usbBugItem.getKey(), usbBugItem);
            visibleItems.remove(usbBugItem);
            usbBugItem = null;
            finishIfNoItems();
            signalLock();
            pendingItem = null;
        } else {
            finishIfNoItems();
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.txt_title_fc11_virus_scan;
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        // Uses the same extra key that FC11VirusScanActivity.createIntent writes, with 0 when it
        // is absent.
        funcCode = getIntent().getIntExtra("key_result_page_func_code", DEFAULT_FUNC_CODE);
        AnalyticsManager.getInstance().logEventWithParams("virus_scan", "virus_danger_page_show", fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
        InstalledAppManager manager = InstalledAppManager.getInstance();
        manager.listeners.add(virusListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultItems = getIntent().getParcelableArrayListExtra("result");
        // Copied before removeWhitelisted runs, so the copy keeps the whitelisted apps.
        visibleItems = new ArrayList<>(resultItems);
        removeWhitelisted();
        adapter = new ErrorResultAdapter(this);
        String itemEvent = null;
        for (ListItem item : resultItems) {
            adapter.addItem(item.getKey(), item);
            // Reset on every pass so one item's event is not logged again for the next. Installed
            // apps keep the empty string and log nothing here.
            itemEvent = "";
            if (item instanceof UsbDebugVirus) {
                itemEvent = "usb_bug_show";
            } else if (item instanceof ClipboardVirus) {
                itemEvent = "clipboard_show";
            }
            if (!TextUtils.isEmpty(itemEvent)) {
                AnalyticsManager.getInstance().logEventWithParams("virus_scan", itemEvent, fromPage, (String) NotificationTypeMap.typeNames.get(funcCode));
            }
        }
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);
        // Code 2 sets the main action button apart from the exit dialog's codes 0 and 1.
        binding.actionButton.setOnClickListener(new DialogClickListener(this, 2));
    }

    @Override
    public void proceed() {
        super.proceed();
        // With no result ad key nothing is shown. Otherwise the interstitial appears right away,
        // or after the loading view is dismissed when that key asks for one. hasInsertAd records
        // whether it was shown.
        if (!TextUtils.isEmpty(getResultAdKey())) {
            if (BaseActivity.isShowAdLoading(getResultAdKey())) {
                showAdLoading(new AdDismissListener() {
                    @Override
                    public void onDismiss() {
                        adLoaded = true;
                        hasInsertAd = AdManager.getInstance().showInsertStrict(FC11VirusResultActivity.this, getResultAdKey());
                    }
                });
            } else {
                adLoaded = true;
                hasInsertAd = AdManager.getInstance().showInsertStrict(FC11VirusResultActivity.this, getResultAdKey());
            }
        }
    }

}
