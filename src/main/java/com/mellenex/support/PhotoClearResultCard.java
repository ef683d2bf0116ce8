/*
 * Recommendation item for a result page that always reports itself available and leads to the
 * photo-clear feature, code 14. A click starts FC14PhotoClearMainActivity with the source tag and
 * funcCode as extras, logs a result_recommend analytics event, then finishes the current activity.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.photo.FC14PhotoClearMainActivity;

import java.util.HashMap;

public class PhotoClearResultCard implements RecommendItem {
    public final Activity activity;
    public final int funcCode;

    public PhotoClearResultCard(Activity activity, int funcCode) {
        this.activity = activity;
        this.funcCode = funcCode;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final int getFuncCode() {
        // Returns the target feature's code 14, not the funcCode field, which holds the result
        // page's code passed on as an extra.
        return 14;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc14;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc14_photo_clear;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_desc_fc14_photo_clear;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_clean_now;
    }

    @Override
    public final void onClick() {
        Intent intent = new Intent(activity, FC14PhotoClearMainActivity.class);
        // NEW_TASK is added only when the activity is not an AppCompatActivity.
        if (!(activity instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", "from_result_page");
        intent.putExtra("key_result_page_func_code", funcCode);
        activity.startActivity(intent);

        AnalyticsManager.getInstance();
        HashMap names = NotificationTypeMap.typeNames;
        // The event name is built from the name mapped to code 14 and "_recommend_click"; the name
        // mapped to funcCode is sent as the extra value.
        String event = SpanUtils.appendTwo(new StringBuilder(), (String) names.get(14), "_recommend_click");
        String from = (String) names.get(funcCode);
        AnalyticsManager.logEventWithExtra("result_recommend", event, from);

        // Finishes only after starting the new screen and logging, so the result page leaves the
        // back stack.
        activity.finish();
    }
}
