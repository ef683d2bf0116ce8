/*
 * Settings screen whose main switch shows whether the notification toolbar is on. The switch is on
 * only when system notifications are enabled and the saved toolbar preference is true. Each row
 * gets a SettingsClickListener whose index selects its action. When the screen returns from the
 * activity started with request code 1005, it re-reads the notification state, updates the switch
 * and saves the combined value back as the toolbar setting.
 */
package com.fendalia.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsHelper;
import com.mellenex.support.BaseSettingsBinding;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.Prefs;
import com.mellenex.support.SettingsClickListener;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.ntf.NotificationHelper;

public class SettingsActivity extends BaseActivity<BaseSettingsBinding> {

    @Override
    public final boolean isBackEnabled() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    public static final int DEFAULT_SWITCH_CODE = 0;

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_setting;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1005 is handled here; any other result is left to the base class.
        if (requestCode == 1005) {
            //回来后通知栏权限改变引起开关状态改变
            NotificationHelper.getInstance();
            // Example: if notifications were turned off, this gives false even when the toolbar
            // preference was true, and that false is then written back.
            boolean isOpen = NotificationHelper.isNotificationEnabled() && ConfigPrefs.isToolBarOpen();
            binding.mainSwitcher.setSwitcherSelected(isOpen);
            // Saves the combined value under the toolbar key in the "__global_config__" store, so
            // a turned-off notification permission also turns off the stored toolbar flag.
            Prefs.putBoolean("key_is_tool_bar_open", "__global_config__", isOpen);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationHelper.getInstance();
        if (!NotificationHelper.isNotificationEnabled()) {
            binding.mainSwitcher.setSwitcherSelectedStatus(false);
        } else {
            binding.mainSwitcher.setSwitcherSelected(ConfigPrefs.isToolBarOpen());
        }
        // The second argument is an index from 0 to 6 that tells SettingsClickListener which
        // action to take: 0 is the main switch, 1 the sub switch and 2 to 6 the item rows.
        binding.mainSwitcher.setSwitcherClickListener(new SettingsClickListener(SettingsActivity.this, 0));
        // The sub switch is hidden but still gets its listener.
        binding.subSwitcher.setVisibility(View.GONE);
        binding.subSwitcher.setSwitcherClickListener(new SettingsClickListener(SettingsActivity.this, 1));
        binding.itemD.setSwitcherRootClickListener(new SettingsClickListener(SettingsActivity.this, 2));
        binding.itemC.setSwitcherRootClickListener(new SettingsClickListener(SettingsActivity.this, 3));
        binding.itemB.setSwitcherRootClickListener(new SettingsClickListener(SettingsActivity.this, 4));
        binding.itemE.setSwitcherRootClickListener(new SettingsClickListener(SettingsActivity.this, 5));
        binding.itemF.setSwitcherRootClickListener(new SettingsClickListener(SettingsActivity.this, 6));

        // The sub switch was just set to GONE, so the group is hidden exactly when the main switch
        // is also GONE.
        if (binding.mainSwitcher.getVisibility() == View.GONE && binding.subSwitcher.getVisibility() == View.GONE) {
            binding.groupLayout.setVisibility(View.GONE);
        }
        AnalyticsHelper.logEvent("setting", "setting_page_show");
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {

    }

}
