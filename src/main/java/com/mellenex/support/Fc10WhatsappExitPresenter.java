/*
 * Exit-dialog content that offers the WhatsApp cleaning feature when the user leaves a screen. It
 * is enabled only when the base conditions pass and the com.whatsapp package is installed. The
 * secondary button opens FC10WhatsappActivity, logs a click event and dismisses the dialog. The
 * primary button finishes the activity instead.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.dialog.ExitDialog;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;

public class Fc10WhatsappExitPresenter extends ExitDialogViewModel {

    public Fc10WhatsappExitPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public final boolean isEnabled() {
        return super.isEnabled() && AttributionUtils.isPackageInstalled("com.whatsapp");
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc10_whatsapp;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_exit_fc10;
    }

    @Override
    public final int getSecondaryTextRes() {
        // The secondary button shows the confirm text and the primary button shows the cancel
        // text, which matches the actions defined below.
        return R.string.txt_dialog_btn_confirm;
    }

    @Override
    public final int getPrimaryTextRes() {
        return R.string.txt_dialog_btn_cancel;
    }

    @Override
    public final void onSecondaryClick(ExitDialog dialog) {
        // 继续进入clean 流程
        FC10WhatsappActivity.startFromActivity(activity, 0, "intent_from_exit_recommend");
        //统计
        AnalyticsManager.getInstance().logEvent("recommend_card", (String) NotificationTypeMap.typeNames.get(10) + "_recommend_card_click");
        // Dismissed after the launch and the log call. The current activity is not finished here.
        dialog.dismiss();
    }

    @Override
    public final void onPrimaryClick() {
        // Cancel leaves the screen instead of following the recommendation.
        activity.finish();
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc10;
    }

    @Override
    public final int getFuncCode() {
        // Must stay equal to the 10 used for the event name in onSecondaryClick.
        return 10;
    }
}
