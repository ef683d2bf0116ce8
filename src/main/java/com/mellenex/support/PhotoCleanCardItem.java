/*
 * Function tile that opens the photo-clean screen from the home tab or the tool tab, and supplies
 * its title, description, icon and badge resources.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.photo.FC14PhotoClearMainActivity;

public class PhotoCleanCardItem extends BaseFunctionItem {
    public PhotoCleanCardItem(Activity activity) {
        super(activity);
    }

    @Override
    public final void openFromTab(boolean isHomeTab) {
        // The tab name is used only as the analytics extra.
        String tabName = isHomeTab ? "home_tab" : "tool_tab";
        // 统计
        AnalyticsManager.getInstance().logEventWithExtra("main", "photo_clean_click", tabName);
        // The check below tests for AppCompatActivity, so a plain Activity also gets the new-task
        // flag.
        Context context = activity;
        Intent intent = new Intent(context, FC14PhotoClearMainActivity.class);
        // 非 Activity 的 Context 启动时需要新任务栈
        if (!(context instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Extras mark the launch as coming from the main icon and pass 0 as the result-page func
        // code.
        intent.putExtra("intent_key_from", "from_main_icon");
        intent.putExtra("key_result_page_func_code", 0);
        context.startActivity(intent);
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc14_photo_clear;
    }

    @Override
    public final int getDescRes() {
        return R.string.txt_desc_fc14_photo_clear;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc14;
    }

    @Override
    public final int getBadgeIconRes() {
        // The badge uses the same drawable as the main icon.
        return R.drawable.ic_home_fc14;
    }
}
