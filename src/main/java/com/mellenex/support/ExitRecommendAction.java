/*
 * Exit-dialog content that recommends junk cleaning with function code 1; the getters supply the
 * icon, title, message and button text resources. The secondary button starts the junk-clean
 * screen, logs a recommend-card click and dismisses the dialog. The primary button finishes the
 * current activity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.dialog.ExitDialog;
import com.fendalia.app.fc.ui.FC1JunkCleanActivity;

public class ExitRecommendAction extends ExitDialogViewModel {
    public ExitRecommendAction(Activity activity) {
        super(activity);
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc1;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc1_junk_clean;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_exit_fc1;
    }

    @Override
    public final int getPrimaryTextRes() {
        return R.string.txt_btn_fc1_exit_cancel;
    }

    @Override
    public final int getSecondaryTextRes() {
        return R.string.txt_btn_fc1_exit_confirm;
    }

    @Override
    public final void onSecondaryClick(ExitDialog dialog) {
        // Starts the junk-clean screen first, so the activity it is launched from is still alive
        // when the intent is built.
        FC1JunkCleanActivity.start("intent_from_exit_recommend", this.activity, 0);
        AnalyticsManager.getInstance();
        // The event name is the name registered for type 1, the same code getFuncCode returns,
        // followed by "_recommend_card_click".
        String str = (String) NotificationTypeMap.typeNames.get(1) + "_recommend_card_click";
        AnalyticsManager.logEvent("recommend_card", str);
        dialog.dismiss();
    }

    @Override
    public final boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public final int getFuncCode() {
        return 1;
    }

    @Override
    public final void onPrimaryClick() {
        this.activity.finish();
    }
}
