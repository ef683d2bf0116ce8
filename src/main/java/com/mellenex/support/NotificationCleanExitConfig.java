/*
 * Supplies the settings of an exit recommendation dialog for function code 5: animation asset,
 * icon, title, message and button texts, and what each button does. The dialog is enabled only
 * while ConfigPrefs reports the feature off and the stored usage boolean is false. The primary
 * button only finishes the activity. The recommend entry and the secondary button both start
 * FC5NotificationCleanAnimActivity with a source tag and log a click event. The recommend entry
 * then finishes the activity, and the secondary button dismisses the dialog.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.dialog.ExitDialog;
import com.fendalia.app.fc.ui.FC5NotificationCleanAnimActivity;

/**
 * 进入动画退出配置
 */
public class NotificationCleanExitConfig extends ExitDialogViewModel {
    public NotificationCleanExitConfig(final Activity activity) {
        super(activity);
    }

    @Override
    public final int getFuncCode() {
        return 5;
    }

    @Override
    public final String getAnimationPath() {
        return "fc5_anim/fc5_guide.json";
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc5;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_exit_fc5;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc5_notification_clean;
    }

    /**
     * The secondary button carries the confirm text and opens the feature; the primary carries the
     * cancel text and only finishes the activity.
     */
    @Override
    public final int getSecondaryTextRes() {
        return R.string.txt_dialog_btn_confirm;
    }

    @Override
    public final int getPrimaryTextRes() {
        return R.string.txt_dialog_btn_cancel;
    }

    @Override
    public final boolean isEnabled() {
        return !ConfigPrefs.isFc5NotificationClearEnabled()
                && !Prefs.getBoolean("key_user_is_used_notification_clean", null, false);
    }

    @Override
    public final void onShown() {
        // do nothing
    }

    @Override
    public final void onPrimaryClick() {
        activity.finish();
    }

    @Override
    public final void onEnterRecommendClick() {
        final Activity activity = this.activity;
        FC5NotificationCleanAnimActivity.start(activity, 0, "intent_from_enter_recommend");
        // The event name starts with the type name stored under 5 in NotificationTypeMap, which
        // matches getFuncCode. The extra is enter here and exit in onSecondaryClick.
        AnalyticsManager.getInstance().logEventWithExtra("recommend_card", NotificationTypeMap.typeNames.get(5) + "_recommend_card_click", "enter");
        activity.finish();
    }

    @Override
    public final void onSecondaryClick(final ExitDialog exitDialog) {
        FC5NotificationCleanAnimActivity.start(activity, 0, "intent_from_exit_recommend");
        AnalyticsManager.getInstance().logEventWithExtra("recommend_card", NotificationTypeMap.typeNames.get(5) + "_recommend_card_click", "exit");
        // Unlike onEnterRecommendClick, this path dismisses the dialog and leaves the activity
        // running.
        exitDialog.dismiss();
    }
}
