/*
 * Drives the junk-clean scan screen and its entry points. createIntent and start first check
 * whether function 1 ran within its configured interval. If it did, they go straight to
 * FCResultActivity with a zero-size head model. Otherwise they open this screen. proceed binds the
 * LiveDataHolder model, sets up the category list and starts the worker's scan. The exception is
 * launches from "from_auto_function": there onResume starts the scan once, 500 ms after the screen
 * becomes visible, only if the screen is on and not locked. Back shows an exit-confirm dialog
 * while the worker's list is non-empty and a task is active.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.JunkCategoryAdapter;
import com.mellenex.support.JunkCleanBinding;
import com.mellenex.support.LiveDataHolder;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.JunkBackDialogClickListener;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.model.ResultItem;
import com.fendalia.app.fc.ui.result.FCResultActivity;
import com.fendalia.app.fc.worker.JunkCleanWorker;
import com.fendalia.app.pu.PushManager;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;

public class FC1JunkCleanActivity extends BaseFunctionActivity {

    public JunkCategoryAdapter adapter;
    public boolean animShown;

    /**
     * Defaults to true when there is no intent or no extra. start always passes true, and only
     * createIntent callers can turn it off.
     */
    @Override
    public final boolean needsPermissionDialog() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getBooleanExtra(
                    "key_need_permission",
                    true
            );
        } else {
            return true;
        }
    }

    public static Intent createIntent(ContextWrapper context, String source, boolean needPermission) {
        // Allowed only when strictly more than the configured interval has passed since function 1
        // last ran. For example, with a 300000 ms interval and a run 100000 ms ago, allowed is
        // false and the result-page intent is returned.
        boolean allowed = System.currentTimeMillis() - ConfigPrefs.getFunctionExcuseTime(1) > ConfigPrefs.getFunction1IntervalMs();

        if (!allowed) {
            String normalized = AnalyticsReporter.normalizeSource(source);
            // The head model is for function 1 with an amount of 0, since no new scan happened.
            ResultItem headModel = ResultItem.create(1, 0L);
            Intent resultIntent = new Intent(context, FCResultActivity.class);
            // NEW_TASK is added when the context cannot host an activity stack entry. Here the
            // test is against AppCompatActivity, while the branch below tests plain Activity.
            if (!(context instanceof AppCompatActivity)) {
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            resultIntent.putExtra("intent_key_from", normalized);
            resultIntent.putExtra("intent_key_result_head_model", headModel);
            resultIntent.putExtra("key_result_page_func_code", 0);
            return resultIntent;
        } else {
            Intent jumpIntent = new Intent(context, FC1JunkCleanActivity.class);
            if (!(context instanceof Activity)) {
                jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            jumpIntent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(source));
            // Read back by needsPermissionDialog.
            jumpIntent.putExtra("key_need_permission", needPermission);
            return jumpIntent;
        }
    }


    public static void start(String source, ContextWrapper context, int funcCode) {
        // Same interval check as createIntent, repeated here so the too-soon case can use
        // FCResultActivity.launch with the caller's funcCode instead of the fixed 0.
        boolean allowed = System.currentTimeMillis() - ConfigPrefs.getFunctionExcuseTime(1) > ConfigPrefs.getFunction1IntervalMs();
        if (!allowed) {
            ResultItem headModel = ResultItem.create(1, 0L);
            FCResultActivity.launch(funcCode, context, headModel, AnalyticsReporter.normalizeSource(source));
        } else {
            // createIntent checks the interval again and normalizes the already-normalized source
            // once more. funcCode is added afterwards because createIntent does not carry it.
            Intent intent = createIntent(context, AnalyticsReporter.normalizeSource(source), true);
            intent.putExtra("key_result_page_func_code", funcCode);
            context.startActivity(intent);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc1_junk_clean;
    }


    @Override
    public final int getPageType() {
        return 1;
    }


    @Override
    public final void markResultShown(String source, boolean shown) {
        super.markResultShown(source, shown);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc1_junk_clean;
    }

    /**
     * Always reports scanning, whatever the worker's state.
     */
    @Override
    public final boolean isScanning() {
        return true;
    }

    @Override
    public final ProgressViewModel createModel() {
        // Reuses an existing model. Otherwise it fetches a LiveDataHolder scoped to this activity
        // through ViewModelProvider, so the same instance survives configuration changes.
        return model == null ? new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LiveDataHolder.class) : (LiveDataHolder) model;
    }

    @Override
    public final BannerAdView createWorker() {
        return new JunkCleanWorker(this);
    }

    @Override
    public final ViewGroup getBannerContainer() {
        return ((JunkCleanBinding) binding).bannerContainer;
    }

    @Override
    public final void proceed() {
        // Base setup runs first. The list and loading view are then made visible, and the binding
        // gets the model and lifecycle owner so its LiveData-bound views update.
        super.proceed();
        ((JunkCleanBinding) binding).junkList.setVisibility(View.VISIBLE);
        ((JunkCleanBinding) binding).loadingView.setVisibility(View.VISIBLE);

        if (TextUtils.equals(fromPage, "from_clean_notification_bar")) {
            AnalyticsManager.getInstance().logEvent("notification_bar", "clean_click");
        }


        ((JunkCleanBinding) binding).setViewModel((LiveDataHolder) model);
        ((JunkCleanBinding) binding).setLifecycleOwner(this);
        // The adapter starts empty and is filled later as the worker scans.
        adapter = new JunkCategoryAdapter(new ArrayList(), this);

        ((JunkCleanBinding) binding).junkList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ((JunkCleanBinding) binding).junkList.setAdapter(adapter);

        // Auto-function launches stop here. Their scan is started in onResume once the screen-on
        // and unlock checks pass.
        if (TextUtils.equals(fromPage, "from_auto_function")) {
            return;
        }

        if (worker != null) {
            ((JunkCleanWorker) worker).startScan();
        }
    }


    public final void showProgress() {
        // The stage value 4 is kept in both the activity field and the model, so code reading
        // either sees the same stage.
        state = 4;
        ((LiveDataHolder) model).setProgress(4);
    }

    @Override
    public final void onBackPressed() {
        reportBack();

        if (worker != null) {
            JunkCleanWorker junkWorker = (JunkCleanWorker) worker;
            // With an empty worker list, or with no worker, back falls through to the default
            // behaviour. With a non-empty list, the press returns early even when no dialog can be
            // shown.
            if (!junkWorker.listEmpty) {
                if (junkWorker.hasActiveTask() &&
                        junkWorker.activity != null &&
                        !junkWorker.activity.isFinishing()) {

                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder();

                    builder.data.title = junkWorker.activity.getString(R.string.txt_title_fc1_junk_clean);
                    builder.data.message = junkWorker.activity.getString(R.string.txt_duplicate_file_exit_scan);
                    junkWorker.dialog = builder.build();

                    // Negative button confirms the exit (code 0). Positive button cancels it (code
                    // 1).
                    builder.setNegativeButton(
                            junkWorker.activity.getString(R.string.txt_btn_fc1_exit_confirm),
                            new JunkBackDialogClickListener(junkWorker, 0)
                    );
                    builder.setPositiveButton(
                            junkWorker.activity.getString(R.string.txt_btn_fc1_exit_cancel),
                            new JunkBackDialogClickListener(junkWorker, 1)
                    );

                    AnalyticsReporter.reportBackShow(junkWorker.activity);
                    junkWorker.dialog.show(
                            junkWorker.activity.getSupportFragmentManager(),
                            "FC7DuplicationFileActivity"
                    );
                }
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public final boolean shouldShowAd() {
        // Logs, then returns false, so no ad is tried on return during the clean animation.
        Logger.debugJoined("ADManager", "清理动画阶段，返回不尝试展示开屏");
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the broadcastActivityShow(true) sent in onResume for auto-function launches.
        if (TextUtils.equals(fromPage, "from_auto_function")) {
            PushManager.broadcastActivityShow(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (TextUtils.equals(fromPage, "from_auto_function")) {
            PushManager.broadcastActivityShow(true);
            // The 500 ms delay lets the screen and lock state settle before they are read.
            ThreadUtils.postDelayed(500L, new Runnable() {
                @Override
                public final void run() {
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Activity.KEYGUARD_SERVICE);
                    boolean flag = keyguardManager.inKeyguardRestrictedInputMode();
                    PowerManager powerManager = (PowerManager) AppContextHolder.appContext.getSystemService(Context.POWER_SERVICE);
                    Logger.debugJoined("TAG_PushMgr", "onResume: flag = " + flag + ", isAnimShow = " + animShown + ", isScreenOn = " + powerManager.isScreenOn());
                    // The scan starts only when the screen is on, the keyguard is not restricting
                    // input, and it has not started before. animShown makes this run at most once
                    // per activity instance, even across repeated resumes.
                    if (powerManager.isScreenOn() && !flag && !animShown) {
                        Logger.debugJoined("TAG_PushMgr", "onResume: 开始记录时间");
                        AnalyticsManager.getInstance().logEvent("AUTO_FUNC", "auto_clean_popup");
                        // Both the auto-scene time and the push time get the current time in the
                        // "push_global_config_file" store.
                        Prefs.putLong("key_last_auto_scene_time", System.currentTimeMillis(), "push_global_config_file");
                        Prefs.putLong("key_last_push_time", System.currentTimeMillis(), "push_global_config_file");
                        animShown = true;
                        ((JunkCleanWorker) worker).startScan();
                    }
                }
            });
        }
    }
}
