/*
 * Recommendation card on a result page that points to the big-file function (code 8); it is always
 * available and uses item type 0.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC8BigFileActivity;

public class BigFileResultCard implements RecommendItem {
    /**
     * Function code of the result page that shows this card; it is passed to the big-file screen
     * and used as the analytics extra.
     */
    public final int resultFuncCode;
    public final Activity activity;

    public BigFileResultCard(Activity activity, int resultFuncCode) {
        this.resultFuncCode = resultFuncCode;
        this.activity = activity;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final int getMessageRes() {
        return R.string.txt_message_fc8_big_file;
    }

    @Override
    public final int getFuncCode() {
        return 8;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.ic_home_fc8;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc8_big_file;
    }

    @Override
    public final void onClick() {
        FC8BigFileActivity.start(activity, resultFuncCode, "from_result_page");
        // The event name joins the type name for code 8 with "_recommend_click" through
        // SpanUtils.appendTwo; the extra is the type name of the originating page.
        AnalyticsManager.getInstance().logEventWithExtra("result_recommend", SpanUtils.appendTwo(new StringBuilder(), (String) NotificationTypeMap.typeNames.get(8), "_recommend_click"), (String) NotificationTypeMap.typeNames.get(resultFuncCode));
        // Closes the result page after the big-file screen has been launched.
        activity.finish();
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.txt_btn_fc8_big_file;
    }
}
