/*
 * Handles one tap on a settings row, chosen by a mode fixed at construction, so each row gets its
 * own instance reading the activity's shared binding. The switch rows flip a global preference
 * based on the switcher's current selected state. The other rows log an analytics event where
 * coded and open a dialog or a page. Any mode outside 0 to 5 opens the terms page.
 */
package com.mellenex.support;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fendalia.app.PoliciesAndTermsActivity;
import com.fendalia.app.SettingsActivity;
import com.fendalia.app.dialog.FiveStarDialog;
import com.fendalia.app.fc.ui.FeedbackActivity;
import com.fendalia.app.fc.ui.ItemSettingSwitcher;
import com.fendalia.app.ntf.NotificationHelper;

/**
 * Click handler of the settings rows. mode: 0 notification-toolbar switch, 1 wallpaper-boost
 * switch, 2 five-star rate, 3 feedback, 4 check for update, 5 privacy policy, 6 terms of use.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int mode;

    public SettingsClickListener(SettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        BaseSettingsBinding binding = activity.binding;
        switch (mode) {
            case 0: {
                // Without notification permission the switch cannot turn on: open the system
                // settings; SettingsActivity re-reads the state on request 1005.
                if (!NotificationHelper.isNotificationEnabled()) {
                    NotificationHelper.openNotificationSettings(activity);
                    return;
                }
                ItemSettingSwitcher switcher = binding.mainSwitcher;
                // The new state is the inverse of what the icon shows, so the stored preference
                // follows the visible switch instead of being read back from storage.
                boolean open = !switcher.iconView.isSelected();
                Prefs.putBoolean("key_is_tool_bar_open", "__global_config__", open);
                // Restarts the permanent notification, which reads the preference just written.
                switcher.setSwitcherSelected(open);
                break;
            }
            case 1: {
                ItemSettingSwitcher switcher = binding.subSwitcher;
                // This is the same toggle as mode 0, but without the notification permission
                // check.
                boolean open = !switcher.iconView.isSelected();
                Prefs.putBoolean("key_is_wallpaper_boost_open", "__global_config__", open);
                switcher.setSwitcherSelectedStatus(open);
                break;
            }
            case 2: {
                AnalyticsManager.logEvent("setting", "five_star_click");
                FiveStarDialog dialog = new FiveStarDialog();
                dialog.show(activity.getSupportFragmentManager(), "FiveStarDialog");
                break;
            }
            case 3: {
                AnalyticsManager.logEvent("setting", "feedback_click");
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            }
            case 4: {
                AnalyticsManager.logEvent("setting", "check_update_click");
                AppUpdateConfig config = ConfigHolder.sInstance;
                // The update dialog shows only when a config is loaded, updates are enabled and
                // versionCode is greater than Config.counter. For example, counter 40 with
                // versionCode 42 shows the dialog, while 42 with 42 opens the store page.
                if (config != null && config.updateEnabled && Config.counter < config.versionCode) {
                    AppUpdateConfig info = config.clone();
                    // Empty popup text falls back to the bundled update string.
                    if (TextUtils.isEmpty(info.updatePopupInfo)) {
                        info.updatePopupInfo = activity.getString(com.ludashi.clean.R.string.txt_update_info);
                    }
                    new SelfUpdateDialog(activity, info).show();
                } else {
                    // Also reached when ConfigHolder.sInstance is null, so the store page is the
                    // fallback for every case where no update is offered.
                    PlayStoreUtils.openAppPage(activity, activity.getPackageName(), "from_setting");
                }
                break;
            }
            case 5:
                PoliciesAndTermsActivity.openPage(activity, "type_policy");
                break;
            // Mode 6 and any value outside the listed cases end up here.
            default:
                PoliciesAndTermsActivity.openPage(activity, "type_terms");
                break;
        }
    }
}
