/*
 * Supplies the title, message and icon resources of a function tile, and on a click logs which tab
 * it came from and opens the WhatsApp clean screen.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC10WhatsappActivity;

/**
 * WhatsApp clean tile of the tool tab's files group, added only while WhatsApp is installed
 * (FilesCleanCategory).
 */
public class WhatsappCleanItem extends BaseFunctionItem {
    public WhatsappCleanItem(Activity activity) {
        super(activity);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc10_whatsapp;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc10_whatsapp;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc10;
    }

    @Override
    public final void onItemClick(boolean fromHome) {
        // fromHome picks the event extra: true logs "home_tab" and false logs "tool_tab", both
        // under the "main" category.
        AnalyticsManager.getInstance().logEventWithExtra("main", "whatsapp_clean_click", fromHome ? "home_tab" : "tool_tab");
        // Opens the WhatsApp clean screen with the launch source "from_main_icon", whichever tab
        // was tapped.
        FC10WhatsappActivity.startFromActivity(activity, 0, "from_main_icon");
    }
}
