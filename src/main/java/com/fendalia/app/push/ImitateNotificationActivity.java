/*
 * Displays a push message as a notification-like window, either centred or pinned to the top as
 * PushManager.canShowMiddleLayout decides, using the PushRecord from the launch intent and the
 * config looked up by push id. onCreate checks the extras, builds the view, reports the show,
 * cancels the matching system notification and registers a broadcast receiver. onResume and
 * onPause start and pause the Lottie animations, and onDestroy unregisters the receiver and
 * cancels pending close tasks. The receiver closes the window on a self-destroy broadcast or the
 * home or recent-apps key, and on unlock it can schedule an automatic close after the configured
 * stay time.
 */
package com.fendalia.app.push;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.mellenex.support.Prefs;
import com.mellenex.support.AppContextHolder;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.IconLoader;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.JsonMapper;
import com.mellenex.support.PushNotificationHelper;
import com.mellenex.support.PushMessage;
import com.mellenex.support.PushStatisticsHelper;
import com.mellenex.support.PushConfigStore;
import com.fendalia.app.pu.model.PushRecord;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.ThreadUtils;
import com.ludashi.clean.R;
import com.fendalia.app.pu.PushManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ImitateNotificationActivity extends AppCompatActivity {
    public static final int DEFAULT_ID = 0;
    public int pushId;
    public int pushType;
    public String triggerScene;
    public PushMessage pushModel;

    public View rootView;
    public TextView buttonText;
    public ImageView iconView;
    public TextView descText;
    public ImageView closeButton;
    public LottieAnimationView buttonAnim;
    public LottieAnimationView warningAnim;
    public ScreenEventReceiver screenReceiver;
    /**
     * Close task per push type; at most one is stored per type, and RecycleTask sets its entry
     * back to null after running.
     */
    public final HashMap<Integer, Runnable> pushTasks = new HashMap<>();

    /**
     * Cancels the stored task for the type if there is one; the map entry itself is kept.
     */
    public final void cancelRecycleTask(int pushType) {
        if (pushTasks.get(pushType) != null) {
            ThreadUtils.cancel(pushTasks.get(pushType));
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            Logger.debugJoined("TAG_PushMgr", "onCreate: intent = null");
            finish();
            return;
        }

        // Each of the three extra checks finishes at once on failure; only a missing id also
        // starts CheckIntentActivity.
        pushId = intent.getIntExtra("key_model_id", -1);
        if (pushId == -1) {
            Logger.debugJoined("TAG_PushMgr", "onCreate: mPushId = -1");
            startActivity(new Intent(ImitateNotificationActivity.this, CheckIntentActivity.class));
            finish();
            return;
        }

        pushType = intent.getIntExtra("key_push_type", -1);
        if (pushType == -1) {
            Logger.debugJoined("TAG_PushMgr", "onCreate: mPushType = -1");
            finish();
            return;
        }

        // A missing scene falls back to "d"; the unlock branches here and in the receiver act only
        // on "unlock_user_present" and "unlock_screen_off".
        triggerScene = getIntent().getStringExtra("key_trigger_scene");
        if (TextUtils.isEmpty(triggerScene)) {
            triggerScene = "d";
        }
        Logger.debugJoined("TAG_PushMgr", "onCreate: mPushTriggerScene = " + triggerScene);

        pushModel = PushConfigStore.getPushModel(pushId);
        // The record comes from the parcelable extra first and from the JSON string extra second;
        // with neither, the activity closes before any view is built.
        PushRecord pushRecord = intent.getParcelableExtra("key_ui_element");
        if (pushRecord == null) {
            pushRecord = (PushRecord) JsonMapper.fromJson(PushRecord.class, intent.getStringExtra("key_ui_element_json"));
            if (pushRecord == null) {
                Logger.debugJoined("TAG_PushMgr", "onCreate: uiElement = null");
                finish();
                return;
            }
        }
        pushModel.pushRecord = pushRecord;
        // This one flag picks gravity, layout, margins, icon size, click target and the analytics
        // label below.
        boolean isNotificationCenter = PushManager.canShowMiddleLayout();

        findViewById(R.id.title).setVisibility(View.GONE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.gravity = isNotificationCenter ? Gravity.CENTER : Gravity.TOP;
        lp.width = displayMetrics.widthPixels;
        // Full screen width with no dimming, so what lies behind stays undarkened.
        lp.dimAmount = 0;
        getWindow().setAttributes(lp);

        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        rootView = layoutInflater.inflate(isNotificationCenter ? com.ludashi.clean.R.layout.activity_notification_center : com.ludashi.clean.R.layout.activity_notification_top, null);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; side margins are 20dp in the centred layout
        // and 10dp in the top layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.leftMargin = isNotificationCenter ? DensityUtils.dp2px(AppContextHolder.appContext, 20f) : DensityUtils.dp2px(AppContextHolder.appContext, 10f);
        layoutParams.rightMargin = isNotificationCenter ? DensityUtils.dp2px(AppContextHolder.appContext, 20f) : DensityUtils.dp2px(AppContextHolder.appContext, 10f);
        rootView.setLayoutParams(layoutParams);
        setContentView(rootView);
        // Touches outside the window do not close it.
        setFinishOnTouchOutside(false);

        buttonText = findViewById(com.ludashi.clean.R.id.tv_push_button);
        iconView = findViewById(com.ludashi.clean.R.id.iv_push_icon);
        descText = findViewById(com.ludashi.clean.R.id.tv_push_desc);
        closeButton = findViewById(com.ludashi.clean.R.id.iv_push_close);
        buttonAnim = findViewById(com.ludashi.clean.R.id.lav_push_btn);
        warningAnim = findViewById(com.ludashi.clean.R.id.lav_push_warning);

        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
            // The close button and the main click target share one listener class, built with 0
            // here and 1 below.
            closeButton.setOnClickListener(new NotificationClickListener(this, isNotificationCenter, 0));
        }

        // An iconResource of -1 means no bundled icon. Only push id 22003 then loads an installed
        // app's icon from the stored package name; otherwise the layout's icon stays.
        if (pushRecord.iconResource == -1) {
            String pkgName = "";
            if (pushId == 22003) {
                pkgName = Prefs.getString("key_install_package_name", "", "push_global_config_file");
            }

            if (!TextUtils.isEmpty(pkgName)) {
                // The icon size passed is 175 in the centred layout and 139 in the top layout.
                Bitmap appIcon = IconLoader.loadIcon(pkgName, isNotificationCenter ? 175f : 139f);
                iconView.setImageBitmap(appIcon);
            }
        } else {
            iconView.setImageResource(pushRecord.iconResource);
        }
        buttonText.setText(pushRecord.title);
        // The content is rendered as HTML, while the title is set as plain text.
        descText.setText(Html.fromHtml(pushRecord.content));
        // In the centred layout only the animated button view is clickable; in the top layout the
        // whole banner is.
        View root = isNotificationCenter ? buttonAnim : rootView;
        if (root != null) {
            root.setOnClickListener(new NotificationClickListener(this, isNotificationCenter, 1));
        }

        Logger.debugJoined("TAG_PushMgr", "弹出Activity: " + pushModel.getPushType());
        final String key = "popup";
        String showType = isNotificationCenter ? key : "activity";

        final String fromFcmPrefix = "from_fcm_";
        // The label depends on layout and on PushManager's trigger scene: a centred window from
        // "one_signal" reports "from_fcm_popup", and a top window from any other scene reports
        // "activity".
        if ("one_signal".equals(PushManager.triggerScene)) {
            PushStatisticsHelper.reportPushConfigAction(pushModel, "_show", fromFcmPrefix + showType);
        } else {
            PushStatisticsHelper.reportPushConfigAction(pushModel, "_show", showType);
        }

        // The receiver takes the activity out of the WeakReference at once and keeps it in its own
        // field.
        screenReceiver = new ScreenEventReceiver(new WeakReference(this));
        // Listens for the self-destroy action, for unlock, and for system dialogs closing, which
        // carries the home and recent-apps reasons.
        IntentFilter intentFilter = new IntentFilter("action_destroy_self");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(screenReceiver, intentFilter);
        // Removes the system notification posted for this push id, since the same message is now
        // on screen.
        PushNotificationHelper.cancelNotification(this, pushId, true);
        // The centred layout sets the counter to 1; the top layout raises it by one, so a stored 3
        // becomes 4, but only when the upload-policy check passes.
        if (isNotificationCenter) {
            Prefs.putInt(1, "key_push_activity_normal_time", "push_global_config_file");
        } else if (AttributionUtils.checkUploadPolicy(Prefs.getInt(0, "key_push_nap_enable", "push_global_config_file"), "TAG_PushMgr", "AW")) {
            int count = Prefs.getInt(1, "key_push_activity_normal_time", "push_global_config_file");
            Prefs.putInt(count + 1, "key_push_activity_normal_time", "push_global_config_file");
        }
        // Records the last push time at once only for a type-0 push shown on "unlock_user_present"
        // with the screen-off condition met; for "unlock_screen_off" the receiver records it at
        // the later unlock.
        if (pushType == 0 && PushManager.isScreenOffConditionMet() && "unlock_user_present".equals(triggerScene)) {
            Logger.debugJoined("TAG_PushMgr", "用户可见，开始记录时间");
            Prefs.putLong("key_last_push_time", System.currentTimeMillis(), "push_global_config_file");
            PushConfigStore.saveLastPushTime(pushModel.getPushType());
        }
    }

    /**
     * The back key is ignored; the window closes only through the close button, the receiver, a
     * close task or its click listener.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        // Pairs with the true sent from every onResume.
        PushManager.broadcastActivityShow(false);
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        // Cancels every pending close task so none calls finish after the activity is gone;
        // entries already reset to null are skipped.
        for (Integer type : pushTasks.keySet()) {
            cancelRecycleTask(type);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PushManager.broadcastActivityShow(true);
        if (buttonAnim != null) {
            // The animations are set from assets and restarted on each resume, looping without
            // end, because onPause paused them.
            buttonAnim.setAnimation("push/push_btn_bg.json");
            buttonAnim.playAnimation();
            buttonAnim.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (warningAnim != null) {
            warningAnim.setAnimation("push/warning.json");
            warningAnim.playAnimation();
            warningAnim.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (buttonAnim != null) {
            buttonAnim.pauseAnimation();
        }
        if (warningAnim != null) {
            warningAnim.pauseAnimation();
        }
    }

    public static class ScreenEventReceiver extends BroadcastReceiver {
        public final ImitateNotificationActivity activityRef;
        public final String reasonKey = "reason";
        public final String homeKeyValue = "homekey";
        public final String recentAppsValue = "recentapps";

        public ScreenEventReceiver(WeakReference<ImitateNotificationActivity> activityRef) {
            this.activityRef = activityRef.get();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Sent by other code to close this window.
            if (TextUtils.equals(action, "action_destroy_self")) {
                activityRef.finish();
            } else if (TextUtils.equals(action, "android.intent.action.USER_PRESENT")) {
                // Acts only for a type-0 push triggered with the screen off. If stayTime is above
                // 0, a close task is scheduled once per push type after stayTime seconds, for
                // example 8 giving 8000 ms, and a low-priority push is scheduled; then the last
                // push time is recorded.
                if (activityRef.pushType == 0 && "unlock_screen_off".equals(activityRef.triggerScene)) {
                    if (activityRef.pushModel == null) {
                        return;
                    }
                    if (activityRef.pushModel.getStayTime() > 0) {
                        if (activityRef.pushModel != null && activityRef.pushTasks.get(activityRef.pushModel.getPushType()) == null) {
                            RecycleTask recycleTask = new RecycleTask(new WeakReference<>(activityRef));
                            activityRef.pushTasks.put(activityRef.pushModel.getPushType(), recycleTask);
                            ThreadUtils.postDelayed(TimeUnit.SECONDS.toMillis(activityRef.pushModel.getStayTime()), recycleTask);
                        }
                        PushManager.scheduleLowPriorityPush(activityRef.pushModel);
                    }
                    Logger.debugJoined("TAG_PushMgr", "用户可见，开始记录时间");
                    HashMap<String, Integer> idMap = PushConfigStore.pushIdsByType;
                    Prefs.putLong("key_last_push_time", System.currentTimeMillis(), "push_global_config_file");
                    PushConfigStore.saveLastPushTime(activityRef.pushModel.getPushType());
                }
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra(reasonKey);
                // Only the home and recent-apps reasons close the window; any other reason is
                // ignored.
                if (TextUtils.equals(reason, homeKeyValue) || TextUtils.equals(reason, recentAppsValue)) {
                    activityRef.finish();
                }
            }
        }
    }

    /**
     * Runs after the stay time: closes the activity and clears its map entry so a later unlock can
     * schedule a new task.
     */
    public static class RecycleTask implements Runnable {
        public final ImitateNotificationActivity activity;

        public RecycleTask(WeakReference<ImitateNotificationActivity> weakReference) {
            activity = weakReference.get();
        }

        @Override
        public final void run() {
            Logger.debugJoined("TAG_PushMgr", "收回Activity: " + activity.pushModel.getPushType());
            activity.finish();
            activity.pushTasks.put(activity.pushModel.getPushType(), null);
        }
    }
}
