/*
 * Recommendation card for the virus scan feature: its getters return fixed resources, function
 * code 11 and item type 0, and isAvailable is always true. A click opens FC11VirusScanActivity,
 * logs a result_recommend event and then finishes the current activity.
 */
package com.mellenex.support;

import android.app.Activity;

import com.ludashi.clean.R;
import com.fendalia.app.fc.ui.FC11VirusScanActivity;

import java.util.HashMap;

/**
 * The source id resultFuncCode is passed to the scan screen and is also used to look up the source name for
 * analytics.
 */
public class VirusScanRecommendItem implements RecommendItem {

  public final Activity activity;
  public final int resultFuncCode;

  public VirusScanRecommendItem(Activity activity, int resultFuncCode) {
    this.activity = activity;
    this.resultFuncCode = resultFuncCode;
  }

  @Override
  public final int getButtonTextRes() {
    return R.string.txt_btn_fc11_virus_scan;
  }

  @Override
  public final int getIconRes() {
    return R.drawable.ic_home_fc11;
  }

  @Override
  public final int getFuncCode() {
    // 11 is also the key used in onClick to look up this feature's name in typeNames.
    return 11;
  }

  @Override
  public final int getMessageRes() {
    return R.string.txt_message_fc11_virus_scan;
  }

  @Override
  public final int getItemType() {
    return 0;
  }

  @Override
  public final int getTitleRes() {
    return R.string.txt_title_fc11_virus_scan;
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final void onClick() {
    Activity activity = this.activity;
    int i = this.resultFuncCode;
    // from_result_page is passed with the source id so the scan screen receives both.
    activity.startActivity(FC11VirusScanActivity.createIntent(activity, i, "from_result_page"));
    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
    StringBuilder sb = new StringBuilder();
    HashMap<Integer, String> hashMap = NotificationTypeMap.typeNames;
    // The event name is built by SpanUtils.appendTwo from the name stored under 11 and
    // "_recommend_click"; the extra is the name stored under resultFuncCode, or null when that key
    // is missing.
    analyticsManager.logEventWithExtra("result_recommend", SpanUtils.appendTwo(sb, hashMap.get(11), "_recommend_click"), hashMap.get(Integer.valueOf(i)));
    // Runs after both the start and the logging, so the current screen closes only once the scan
    // screen has been requested.
    activity.finish();
  }
}
