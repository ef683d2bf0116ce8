/*
 * Home menu entry for the virus scan. It supplies its title, subtitle, icon and badge resources,
 * and when selected it logs a click tagged with the tab it came from, then opens the scan screen.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;

public class VirusScanMenuItem extends BaseFunctionItem {

    public VirusScanMenuItem(Activity cxt) {
        super(cxt);
    }

    @Override
    public final void onSelected(boolean fromHome) {
        // fromHome true logs home_tab; false logs tool_tab.
        String source = fromHome ? "home_tab" : "tool_tab";
        AnalyticsManager.getInstance().getClass();
        AnalyticsManager.logEventWithExtra("main", "virus_scan_click", source);
        // Launches with 0 and the source tag from_main_icon whichever tab was used.
        this.activity.startActivity(FC11VirusScanActivity.createIntent(this.activity, 0, "from_main_icon"));
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_message_fc11_virus_scan;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc11;
    }

    @Override
    public final int getSubtitleRes() {
        return R.string.txt_title_fc11_virus_scan;
    }

    @Override
    public final int getBadgeIconRes() {
        // The badge reuses the main icon's drawable.
        return R.drawable.ic_home_fc11;
    }
}
