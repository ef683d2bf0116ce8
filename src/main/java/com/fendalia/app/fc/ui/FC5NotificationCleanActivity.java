/*
 * Runs the notification-clean screen backed by NotificationRegistry, with a
 * NotificationCleanPresenter as its worker and no view model. proceed logs entry, marks the
 * feature as used and checks the registry. If the registry is empty, it jumps to FCResultActivity
 * with a zero count and closes. onResume switches between the list and the empty layout on every
 * return. Back always shows an exit-confirm dialog rather than leaving. finish dismisses that
 * dialog if it is still visible. The settings menu item opens
 * FC5NotificationCleanSettingsActivity.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ludashi.clean.R;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.NotificationCleanBinding;
import com.mellenex.support.NotificationDialogClickListener;
import com.mellenex.support.NotificationRegistry;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.StringFormatter;
import com.mellenex.support.BannerAdView;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.fc.worker.NotificationCleanPresenter;
import com.fendalia.lib.log.Logger;

public class FC5NotificationCleanActivity extends BaseFunctionActivity {

    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    /**
     * Assigned in onPrepareOptionsMenu, which also sets its icon.
     */
    public MenuItem settingMenuItem;
    /**
     * Created on each back press. finish dismisses it if it is still showing.
     */
    public CommonDialog exitDialog;


    @Override
    public final int getPageType() {
        return 5;
    }


    public static void start(Context context, int functionCode, String source) {
        String normalized = AnalyticsReporter.normalizeSource(source);
        Intent intent = new Intent(context, FC5NotificationCleanActivity.class);

        // Starting from a non-Activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The source is normalized again on top of the already normalized value.
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(normalized));
        intent.putExtra("key_result_page_func_code", functionCode);

        context.startActivity(intent);
    }

    @Override
    public final ProgressViewModel createModel() {
        return null;
    }

    @Override
    public final BannerAdView createWorker() {
        return new NotificationCleanPresenter(this);
    }


    @Override
    public final void proceed() {
        super.proceed();
        if (TextUtils.equals(fromPage, "from_message_click")) {
            StringFormatter.report("notification_clean", "notification_bar_message_click");
        }
        AnalyticsManager.getInstance().logEventWithParams(
                "notification_clean",
                "notification_message_show",
                new String[]{fromPage, AnalyticsReporter.nameOf(resultFuncCode)}
        );
        // Stores true under the "used notification clean" key, each time proceed runs.
        Prefs.putBoolean("key_user_is_used_notification_clean", null, true);

        // Any registry items keep the user on this screen. Otherwise the count read below is 0, so
        // the result page receives a head model of (pageCode, 0).
        if (NotificationRegistry.getInstance().getSortedItems().size() > 0) {
            return;
        }
        int itemCountForPageCode = NotificationRegistry.getInstance().getSortedItems().size();
        ResultItem headModel = ResultItem.create(pageCode, (long) itemCountForPageCode);
        String fromPage = this.fromPage;
        FCResultActivity.launch(resultFuncCode, this, headModel, fromPage);

        // finish is the override below, which also dismisses the exit dialog if it is showing.
        finish();
        finish();
    }

    /**
     * The cleaning animation has started: the screen is now animating.
     */
    public final void onCleanStart() {
        markAnimating();
    }

    /**
     * The empty state hides both the list and the clean-all button, leaving only the empty layout.
     */
    public final void showEmptyState() {
        ((NotificationCleanBinding) binding).recyclerView.setVisibility(View.GONE);
        ((NotificationCleanBinding) binding).emptyLayout.setVisibility(View.VISIBLE);
        ((NotificationCleanBinding) binding).cleanAllButton.setVisibility(View.GONE);
    }

    @Override
    public final void finish() {
        super.finish();
        // super.finish runs first, then any visible exit dialog is dismissed so it does not
        // outlive the screen.
        if (exitDialog != null && exitDialog.isVisible()) {
            exitDialog.dismiss();
        }
    }

    @Override
    public final boolean shouldShowAd() {
        // The flag is consumed. The first check after coming back from settings returns false and
        // resets it, and the next check returns true again.
        boolean shouldShow = !returnFromSettings;
        if (returnFromSettings) {
            Logger.debugJoined("ADManager", "跳转到外部应用页后返回， 不尝试开屏广告展示");
            returnFromSettings = false;
        }
        return shouldShow;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc5_notification_clean;
    }

    @Override
    public final void onBackPressed() {
        // Back never calls super here. A finishing or destroyed screen gets nothing, and any other
        // press shows the exit dialog.
        if (!isDestroyed() && !isFinishing()) {
            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();

            builder.data.title = getString(R.string.txt_title_fc5_notification_clean);
            builder.data.message = getString(R.string.txt_duplicate_file_exit_scan);
            exitDialog = builder.build();


            // Negative button confirms the exit (code 0). Positive button cancels it (code 1).
            builder.setNegativeButton(
                    getString(R.string.txt_btn_fc1_exit_confirm),
                    new NotificationDialogClickListener(this, 0)
            );

            builder.setPositiveButton(
                    getString(R.string.txt_btn_fc1_exit_cancel),
                    new NotificationDialogClickListener(this, 1)
            );

            AnalyticsReporter.reportBackShow(this);
            exitDialog.show(getSupportFragmentManager(), "FC7DuplicationFileActivity");
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        // A null menu, or a menu without the setting item, is skipped before the base call.
        if (menu != null) {
            settingMenuItem = menu.findItem(R.id.action_setting);

            if (settingMenuItem != null) {
                settingMenuItem.setIcon(R.mipmap.icon_home_setting);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final int getMenuRes() {
        return R.menu.notification_clean_menu;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc5_notification_clean;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        if (TextUtils.equals(fromPage, "from_clean_notification_bar")) {
            StringFormatter.report("notification_bar", "notification_clean_click");
        }
        super.initViews(savedInstanceState);
    }

    @Override
    public final void onExtraMenuItem(int id) {
        // Only the setting item is handled. It logs a click and opens the settings screen with the
        // same function code and source.
        if (id == R.id.action_setting) {
            AnalyticsManager.getInstance().logEventWithParams(
                    "notification_clean",
                    "notification_setting_click",
                    new String[]{fromPage, AnalyticsReporter.nameOf(resultFuncCode)}
            );
            String fromPage = this.fromPage;
            FC5NotificationCleanSettingsActivity.start(this, resultFuncCode, fromPage);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so returning from settings or from another app shows the
        // current registry state.
        if (NotificationRegistry.getInstance().getSortedItems().isEmpty()) {
            showEmptyState();

        } else {
            ((NotificationCleanBinding) binding).recyclerView.setVisibility(View.VISIBLE);
            ((NotificationCleanBinding) binding).emptyLayout.setVisibility(View.GONE);
            ((NotificationCleanBinding) binding).cleanAllButton.setVisibility(View.VISIBLE);
        }
    }
}
