/*
 * Tool-list entry for photo compression; a tap logs an event and opens FC15PhotoCompressActivity.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.photo.FC15PhotoCompressActivity;

public class PhotoCompressCard extends BaseFunctionItem {
    public PhotoCompressCard(Activity activity) {
        super(activity);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc15_photo_compress;
    }

    @Override
    public final int getDescRes() {
        return R.string.txt_desc_fc15_photo_compress;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc15;
    }


    @Override
    public final void openFromTab(boolean fromHome) {
        // The extra value separates taps on the home tab from taps on the tool tab.
        AnalyticsManager.getInstance()
                .logEventWithExtra(
                        "main",
                        "photo_compress_click",
                        fromHome ? "home_tab" : "tool_tab");

        Intent intent = new Intent(activity, FC15PhotoCompressActivity.class);
        // NEW_TASK is added only when the host is not an AppCompatActivity.
        if (!(activity instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Marks the launch as coming from the main icon, with result-page function code 0.
        intent.putExtra("intent_key_from", "from_main_icon");
        intent.putExtra("key_result_page_func_code", 0);
        activity.startActivity(intent);
    }

    @Override
    public final int getBadgeIconRes() {
        // The badge uses the same drawable as the main icon.
        return R.drawable.ic_home_fc15;
    }

}
