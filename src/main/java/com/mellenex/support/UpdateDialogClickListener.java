/*
 * Handles the two click actions of the self-update dialog, chosen by clickType. Type 0 logs the
 * click and opens a Play Store page; any other value logs a close and dismisses the dialog. Update
 * type 1001 opens a fixed package tagged from_self_type, while other types open the configured
 * appPackageName tagged from_third_type. A forced update keeps the dialog showing after the open
 * click.
 */
package com.mellenex.support;

import android.content.Context;
import android.view.View;

import com.fendalia.app.base.BaseActivity;
import com.fendalia.lib.log.Logger;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final SelfUpdateDialog dialog;

    @Override
    public final void onClick(View view) {
        int type = clickType;
        SelfUpdateDialog dialog = this.dialog;
        switch (type) {
            case 0:
                int i4 = SelfUpdateDialog.UNSET;
                dialog.getClass();
                AnalyticsManager.getInstance().getClass();

                // The action name records whether the update is forced, so forceUpdate true logs
                // update_forced_popup_click.
                AnalyticsManager.logEvent("update",
                        dialog.updateInfo.forceUpdate ? "update_forced_popup_click" : "update_normal_popup_click");
                Context context = dialog.appContext;
                // Sets returnFromSettings on a BaseActivity host before the app leaves for the
                // store; other contexts are left alone.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).returnFromSettings = true;
                }
                AppUpdateConfig updateInfo = dialog.updateInfo;
                if (updateInfo.updateType == 1001) {
                    // Both store branches first check that the com.android.vending package is
                    // installed. When it is not, they only log a debug line.
                    if (AttributionUtils.isPackageInstalled("com.android.vending")) {
                        Context componentContext = dialog.appContext;
                        PlayStoreUtils.openAppPage(componentContext, "com.ludashi.clean", "from_self_type");
                    } else {
                        Logger.debugJoined("SelfUpdateDialog", "未安装谷歌商店，无法跳转");
                    }
                } else if (AttributionUtils.isPackageInstalled("com.android.vending")) {
                    // A null configured package name is logged and skipped instead of opening the
                    // store.
                    if (updateInfo.appPackageName == null) {
                        Logger.debugJoined("SelfUpdateDialog", "跳转到新应用升级的packageName配置为空，无法跳转");
                    } else {
                        Context componentContext2 = dialog.appContext;
                        PlayStoreUtils.openAppPage(componentContext2, updateInfo.appPackageName, "from_third_type");
                    }
                } else {
                    Logger.debugJoined("SelfUpdateDialog", "未安装谷歌商店，无法跳转");
                }
                // A forced update leaves the dialog open after the click, so this button cannot
                // dismiss it.
                if (!dialog.updateInfo.forceUpdate) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                int i2 = SelfUpdateDialog.UNSET;
                dialog.getClass();
                AnalyticsManager.getInstance().getClass();
                // The close is always reported as update_normal_popup_close, whatever the forced
                // flag says.
                AnalyticsManager.logEvent("update", "update_normal_popup_close");
                dialog.dismiss();
                return;
        }
    }

    public UpdateDialogClickListener(SelfUpdateDialog updateDialog, int type) {
        clickType = type;
        dialog = updateDialog;
    }
}
