/*
 * Exit-dialog card that recommends the virus scan function (code 11). The secondary button opens
 * the scan and dismisses the dialog, and the primary button finishes the host activity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.dialog.ExitDialog;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;

public class ExitVirusScanCard extends ExitDialogViewModel {

    public ExitVirusScanCard(Activity activity) {
        super(activity);
    }

    @Override
    public final int getFuncCode() {
        return 11;
    }

    @Override
    public final boolean isEnabled() {
        // Adds no condition of its own; availability is whatever the base class decides.
        return super.isEnabled();
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc11_virus_scan;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_exit_fc11;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc11;
    }

    @Override
    public final int getSecondaryTextRes() {
        return R.string.txt_btn_fc1_exit_confirm;
    }

    @Override
    public final int getPrimaryTextRes() {
        return R.string.txt_btn_fc1_exit_cancel;
    }

    @Override
    public final void onSecondaryClick(ExitDialog statusDialog) {
        // Starts the scan with result function code 0 and an exit-recommend source tag, logs the
        // click under the type name for code 11, then dismisses the dialog.
        activity.startActivity(FC11VirusScanActivity.createIntent(activity, 0, "intent_from_exit_recommend"));
        AnalyticsManager.getInstance().logEvent("recommend_card", NotificationTypeMap.typeNames.get(11) + "_recommend_card_click");
        statusDialog.dismiss();
    }

    @Override
    public final void onPrimaryClick() {
        activity.finish();
    }
}
