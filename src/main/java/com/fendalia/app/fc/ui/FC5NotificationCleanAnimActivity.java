/*
 * Landing page for notification cleaning. It gets the user to grant notification-listener access
 * and then the notification permission, then turns on the global clear switch and hands off to
 * FC5NotificationCleanActivity. start and proceed both send the user straight to that activity
 * when the switch is already on. onClick and onActivityResult check the same steps in order:
 * listener access, then notification permission, then turn the switch on, start the result page,
 * broadcast the change and finish. returnFromSettings is set before each trip away, so
 * shouldShowAd skips one ad check on return and then clears the flag.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ludashi.clean.R;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AnimActivityPresenter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.NotificationAccessChecker;
import com.mellenex.support.PermissionChecker;
import com.mellenex.support.ProgressViewModel;
import com.fendalia.app.fc.permission.PermissionTransitionActivity;
import com.fendalia.app.fc.service.NotificationServiceListener;
import com.fendalia.lib.log.Logger;

public class FC5NotificationCleanAnimActivity extends BaseFunctionActivity implements View.OnClickListener {
    public final static int DEFAULT_FUNC_CODE = 0;

    /**
     * Picks the destination from the current switch state, so callers need not check it. The
     * result-page code goes in under key_result_page_func_code and the normalized source under
     * intent_key_from.
     */
    public static void start(Activity activity, int source, String from) {
        Intent intent;
        if (ConfigPrefs.isFc5NotificationClearEnabled()) {
            intent = new Intent(activity, FC5NotificationCleanActivity.class);
        } else {
            intent = new Intent(activity, FC5NotificationCleanAnimActivity.class);
        }

        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("key_result_page_func_code", source);
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(from));
        activity.startActivity(intent);
    }

    @Override
    public final int getPageType() {
        return 5;
    }

    @Override
    public final void proceed() {
        // The switch is checked again here, so a page launched while it was off still forwards
        // once it has been turned on. This branch passes only the source extra, not the
        // result-page code.
        if (ConfigPrefs.isFc5NotificationClearEnabled()) {
            Intent intent = new Intent(this, FC5NotificationCleanActivity.class);
            intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(fromPage));
            startActivity(intent);
            finish();
        } else {
            super.proceed();
            // The landing-page event is logged only in the branch that stays on this page, after
            // the base class has proceeded.
            AnalyticsManager.getInstance().logEventWithParams("notification_clean", "landing_page_show", fromPage, AnalyticsReporter.nameOf(resultFuncCode));
        }
    }


    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc5_notification_clean;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc5_notification_clean_anim;
    }

    @Override
    public final ProgressViewModel createModel() {
        // This page has no progress model.
        return null;
    }

    @Override
    public final BannerAdView createWorker() {
        return new AnimActivityPresenter(this);
    }

    @Override
    public final boolean shouldShowAd() {
        // The flag is read and then cleared, so one return from settings or the permission page
        // suppresses exactly one ad check. Later calls return true again.
        boolean wasReturnFromSettings = returnFromSettings;
        if (wasReturnFromSettings) {
            Logger.debugJoined("ADManager", "内部跳转到申请权限页后返回， 不尝试开屏广告展示");
            returnFromSettings = false;
        }
        return !wasReturnFromSettings;
    }

    @Override
    public void onClick(View v) {
        AnalyticsManager.getInstance().logEventWithParams("notification_clean", "landing_page_button_click", fromPage, AnalyticsReporter.nameOf(resultFuncCode));
        // The three checks run in a fixed order and only the first missing step acts. If every
        // permission is granted and the switch is already on, a click only logs the event.
        if (!NotificationAccessChecker.isGranted()) {
            // 1.检查监听权限
            returnFromSettings = true;
            NotificationAccessChecker.openSettings(this);
        } else if (!PermissionChecker.hasNotificationPermission()) {
            // 2.检查提示权限
            requestNotificationPermission();
        } else if (!ConfigPrefs.isFc5NotificationClearEnabled()) {
            // 直接开启开关
            Prefs.putBoolean("key_fc5_notification_clear_enable", "__global_config__", true);
            // The switch is stored before the result page starts and before the broadcast goes
            // out, so both happen after the value is on. Finishing afterwards removes this landing
            // page from the back stack.
            FC5NotificationCleanActivity.start(this, resultFuncCode, fromPage);
            NotificationServiceListener.sendSwitchChangedBroadcast();
            FC5NotificationCleanAnimActivity.this.finish();
        }
    }

    public final void requestNotificationPermission() {
        AnalyticsManager.getInstance().logEventWithParams("notification_clean", "notification_permission_show", fromPage, AnalyticsReporter.nameOf(resultFuncCode));
        // Set before leaving, so shouldShowAd skips the ad when the user comes back from the
        // permission page.
        returnFromSettings = true;
        // 跳转到统一的权限申请页，使用 startActivityForResult 来获取结果
        Intent intent = new Intent(this, PermissionTransitionActivity.class);
        intent.putExtra("key_permission_type", 2); // 2 代表通知权限
        // Request code 1022 is the one onActivityResult matches for this permission page.
        startActivityForResult(intent, 1022);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK turns the switch on. Any other result code, including a cancelled page,
        // just logs and leaves the user on this page.
        if (requestCode == 1022) {
            // 从统一权限页返回
            if (resultCode == Activity.RESULT_OK) {
                // 用户授予了权限
                AnalyticsManager.getInstance().logEventWithParams("notification_clean", "notification_permission_enable", fromPage, AnalyticsReporter.nameOf(resultFuncCode));
                // 开启开关并跳转
                Prefs.putBoolean("key_fc5_notification_clear_enable", "__global_config__", true);
                FC5NotificationCleanActivity.start(this, resultFuncCode, fromPage);
                NotificationServiceListener.sendSwitchChangedBroadcast();
                FC5NotificationCleanAnimActivity.this.finish();
            } else {
                // 用户拒绝了权限（或者授权过程中断）
                Logger.debugJoined("TAG-Permission", "Android 11 及以上 权限拒绝，啥也不做");
            }
        } else if (requestCode == 1005) {
            // For 1005 the permissions are checked again rather than trusting resultCode. If the
            // listener is still missing the page stays as it is. If only the notification
            // permission is missing, the request chains to the permission page, whose answer comes
            // back under 1022.
            if (!NotificationAccessChecker.isGranted()) {
                // 返回后还是无权限，直接结束，不做任何操作
                return;
            }
            if (!PermissionChecker.hasNotificationPermission()) {
                // 2. 有监听无提示，去申请提示
                requestNotificationPermission();
            } else {
                // 3. 有监听有提示，直接开启开关并跳转
                Prefs.putBoolean("key_fc5_notification_clear_enable", "__global_config__", true);
                FC5NotificationCleanActivity.start(this, resultFuncCode, fromPage);
                NotificationServiceListener.sendSwitchChangedBroadcast();
                FC5NotificationCleanAnimActivity.this.finish();
            }
        }
    }
}
