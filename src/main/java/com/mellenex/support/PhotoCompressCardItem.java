/*
 * Recommendation card that offers photo compression on a result page. Fixed resources and code 15
 * describe the card, and onClick opens FC15PhotoCompressActivity, logs an analytics event and
 * closes the current page.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.photo.FC15PhotoCompressActivity;

import java.util.HashMap;

/**
 * 照片压缩，卡片内容. See {@link FC15PhotoCompressActivity}.
 */
public class PhotoCompressCardItem implements RecommendItem {

    /**
     * 结果页的功能代码
     */
    public final int funcCode;

    public final Activity activity;

    public PhotoCompressCardItem(Activity activity, int funcCode) {
        this.activity = activity;
        this.funcCode = funcCode;
    }

    @Override
    public final boolean isAvailable() {
        // The card is offered unconditionally.
        return true;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc15;
    }

    @Override
    public final int getFuncCode() {
        // Always 15, the card's own code; the funcCode field instead holds the code of the page
        // that shows the card.
        return 15;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc15_photo_compress;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_desc_fc15_photo_compress;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_compress_now;
    }

    @Override
    public final void onClick() {
        int i = FC15PhotoCompressActivity.DEFAULT_CODE;
        Intent intent = new Intent(activity, FC15PhotoCompressActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added only when the activity is not an AppCompatActivity.
        if (!(activity instanceof AppCompatActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", "from_result_page");
        intent.putExtra("key_result_page_func_code", funcCode);
        activity.startActivity(intent);
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        StringBuilder builder = new StringBuilder();
        HashMap names = NotificationTypeMap.typeNames;
        // The event name joins the name mapped to 15 with _recommend_click. The extra is the name
        // mapped to the hosting page's funcCode, which is null if that code has no entry.
        String event = SpanUtils.appendTwo(builder, (String) names.get(15), "_recommend_click");
        String from = (String) names.get(funcCode);
        analytics.getClass();
        AnalyticsManager.logEventWithExtra("result_recommend", event, from);
        // The result page finishes after starting the compress screen, so pressing back does not
        // return to it.
        activity.finish();
    }

}
