/*
 * Runs the residual-files and install function screen that is launched from a system push.
 * newIntent packs the package name and a boolean function type. initViews reads both, starts a
 * ResidualInstallWorker and schedules a ScanTimeoutTask with a random 5000 to 8000 ms delay. When
 * the task fires it sets timeoutReached and finishes with result 0. From then on, back leaves at
 * once instead of offering the worker's exit-confirm dialog. onDestroy cancels the pending task
 * and pauses the worker before the base teardown.
 */
package com.fendalia.app.fc.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.BannerAdView;
import com.mellenex.support.ProgressViewModel;
import com.mellenex.support.ResidualClickListener;
import com.mellenex.support.ResidualViewModel;
import com.fendalia.app.dialog.CommonDialog;
import com.fendalia.app.fc.worker.ResidualInstallWorker;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.Random;

public class FC12ResidualAndInstallActivity extends BaseFunctionActivity {

    /**
     * Read from "key_function_type" (default false) at the start of initViews. It selects page
     * type 12 when true and 13 otherwise.
     */
    public boolean functionType;
    /**
     * Written only by ScanTimeoutTask. Once it is true, onBackPressed skips the confirmation
     * dialog.
     */
    public boolean timeoutReached;
    /**
     * Kept so onDestroy can cancel the delayed run if the screen closes before the timeout.
     */
    public ScanTimeoutTask timeoutTask;

    @Override
    public final int getPageType() {
        return functionType
                ? 12
                : 13;
    }


    public static Intent newIntent(Application application,
                                   String s,
                                   boolean type) {

        Intent intent = new Intent(application, FC12ResidualAndInstallActivity.class);

        // An Application is never an AppCompatActivity, so this test always passes. NEW_TASK plus
        // CLEAR_TASK are always added, which is needed when starting from a non-Activity context,
        // and the new screen replaces the existing task.
        if (!((Object) application instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        }

        // The source is fixed to the push origin, whatever the caller's context.
        intent.putExtra("intent_key_from",
                "from_system_push");
        intent.putExtra("key_package_name",
                s);
        intent.putExtra("key_function_type",
                type);

        return intent;
    }
    @Override
    public final ProgressViewModel createModel() {
        return new ResidualViewModel();
    }

    @Override
    public final BannerAdView createWorker() {
        // onBackPressed and onDestroy cast worker to ResidualInstallWorker, so that cast depends
        // on this factory.
        return new ResidualInstallWorker(
                this
        );
    }

    @Override
    public final boolean shouldShowAd() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc12_residual;
    }

    @Override
    public final void onBackPressed() {

        reportBack();

        // After the timeout, back behaves normally.
        if (timeoutReached) {
            super.onBackPressed();
            return;
        }

        ResidualInstallWorker residualWorker =
                (ResidualInstallWorker) worker;

        // The dialog is offered only while the worker has an active task and its activity is
        // alive. Otherwise the press is consumed with no other action beyond reportBack.
        if (residualWorker.hasActiveTask() &&
                residualWorker.activity != null &&
                !residualWorker.activity.isFinishing()) {

            FC12ResidualAndInstallActivity activity =
                    (FC12ResidualAndInstallActivity) residualWorker.activity;

            CommonDialog.CommonDialogBuilder builder =
                    new CommonDialog.CommonDialogBuilder();

            builder.data.title =
                    activity.getString(
                            R.string.txt_title_fc12_residual
                    );

            builder.data.message =
                    activity.getString(
                            R.string.txt_duplicate_file_exit_scan
                    );

            residualWorker.scanDialog =
                    builder.build();

            // The negative button is the exit confirmation (listener code 0), and the positive
            // button cancels the exit (code 1).
            builder.setNegativeButton(
                    activity.getString(
                            R.string.txt_btn_fc1_exit_confirm
                    ),
                    new ResidualClickListener(
                            residualWorker,
                            0
                    )
            );

            builder.setPositiveButton(
                    activity.getString(
                            R.string.txt_btn_fc1_exit_cancel
                    ),
                    new ResidualClickListener(
                            residualWorker,
                            1
                    )
            );

            AnalyticsReporter.reportBackShow(
                    residualWorker.activity
            );

            residualWorker.scanDialog.show(
                    activity.getSupportFragmentManager(),
                    "FC7DuplicationFileActivity"
            );
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling first keeps the delayed task from calling finishWithResult on a dying screen.
        // The isDestroyed check in run covers a task that has already started.
        ThreadUtils.cancel(
                timeoutTask
        );

        ResidualInstallWorker residualWorker =
                (ResidualInstallWorker) worker;
        residualWorker.onPause();

        super.onDestroy();
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc12_residual;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Read before super.initViews so getPageType already gives the right page if the base
        // setup queries it.
        functionType =
                getIntent().getBooleanExtra(
                        "key_function_type",
                        false
                );

        super.initViews(savedInstanceState);

        ResidualViewModel residualModel =
                (ResidualViewModel) model;

        // The model gets the target package before the worker starts.
        residualModel.packageName =
                getIntent().getStringExtra(
                        "key_package_name"
                );

        ResidualInstallWorker residualWorker =
                (ResidualInstallWorker) worker;

        residualWorker.start();

        // nextInt(8000) yields 0 to 7999, and % 3001 folds that to 0 to 3000, so the delay is 5000
        // to 8000 ms. For example, a draw of 6500 gives 6500 % 3001 = 498, for a delay of 5498 ms.
        int randomTimeout =
                5000 +
                        (
                                new Random().nextInt(
                                        8000
                                ) % 3001
                        );

        timeoutTask =
                new ScanTimeoutTask();

        ThreadUtils.postDelayed(
                randomTimeout,
                timeoutTask
        );
    }

    /**
     * {@link #timeoutTask}：在 5~8 秒的随机延迟后执行，标记 timeoutReached = true，
     * 之后返回键直接退出，不再弹确认对话框。
     */
    public class ScanTimeoutTask
            implements Runnable {

        @Override
        public final void run() {
            timeoutReached = true;

            if (isDestroyed()) return;

            // Finishes with a result value of 0 unless the activity is already destroyed.
            // timeoutReached is set first either way.
            finishWithResult(0L);
        }
    }
}
