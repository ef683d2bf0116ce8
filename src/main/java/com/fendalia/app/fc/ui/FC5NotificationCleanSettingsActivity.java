/*
 * Settings screen for notification cleaning. It reads the result-page code from the launch intent,
 * logs a show event, and wires a white-list RecyclerView and an on/off switcher to the stored
 * clear switch. The switcher and the list rows share NotificationSettingsClickListener, told apart
 * by the codes 0 and 1, and a TaskRunner with code 25 runs on a background thread. The header
 * shows only while the switch is off.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.ItemSettingsBinding;
import com.mellenex.support.NotificationSettingsClickListener;
import com.mellenex.support.TaskRunner;
import com.mellenex.support.WhiteListAdapter;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;

public class FC5NotificationCleanSettingsActivity extends BaseActivity<ItemSettingsBinding> {
    public final static int DEFAULT_FUNC_CODE = 0;

    public WhiteListAdapter adapter;
    public int funcCode = 0;

    /**
     * A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so the flag
     * is added only in that case.
     */
    public static void start(Context context, int source, String from) {
        Intent intent = new Intent(context, FC5NotificationCleanSettingsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(from));
        intent.putExtra("key_result_page_func_code", source);
        context.startActivity(intent);
    }


    @Override
    public final int getTitleRes() {
        return R.string.txt_title_fc5_notification_clean_setting;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fc5_notification_clean_setting;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra falls back to 0, the same value as DEFAULT_FUNC_CODE.
        funcCode = intent.getIntExtra("key_result_page_func_code", 0);
        AnalyticsManager.getInstance().logEventWithParams("notification_clean", "notification_setting_show", fromPage, AnalyticsReporter.nameOf(funcCode));
        // The adapter starts with an empty list.
        adapter = new WhiteListAdapter(new ArrayList<>(), getApplicationContext());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);

        // The switcher and the header both read the stored state once, when the views are set up.
        binding.switcher.setSwitcherSelected(ConfigPrefs.isFc5NotificationClearEnabled());
        binding.switcher.setSwitcherClickListener(new NotificationSettingsClickListener(this, 0));
        adapter.rowClickListener = new NotificationSettingsClickListener(this, 1);
        ThreadUtils.runInBackground(new TaskRunner(this, 25));
        // Example: with the switch off, the header is VISIBLE; once it is on, the header is GONE.
        binding.header.setVisibility(ConfigPrefs.isFc5NotificationClearEnabled() ? View.GONE : View.VISIBLE);
    }
}
