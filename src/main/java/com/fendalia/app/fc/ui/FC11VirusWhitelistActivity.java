/*
 * Shows the virus-scan whitelist in a RecyclerView and lets the user open an app list screen to
 * add entries. initViews reads the function code, logs a show event, wires the adapter and the
 * empty-text click, then starts the first background load. The empty text starts
 * FC11VirusAppListActivity for request 1002. When that returns RESULT_OK, onActivityResult clears
 * both lists and runs the same background load again, so the shown rows come only from the newest
 * load.
 */
package com.fendalia.app.fc.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.AnalyticsReporter;
import com.mellenex.support.DeferredAction;
import com.mellenex.support.NotificationTypeMap;
import com.mellenex.support.ProgressLayoutBinding;
import com.mellenex.support.TaggedListener;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.fc.ui.adapter.VirusWhitelistAdapter;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;

/**
 * The binding supplies the recyclerView and the emptyText that initViews wires up.
 */
public class FC11VirusWhitelistActivity extends BaseActivity<ProgressLayoutBinding> {

    /**
     * Created in initViews. onActivityResult dereferences it, so it relies on initViews having run
     * first.
     */
    public VirusWhitelistAdapter adapter;
    /**
     * Cleared together with adapter.items before each reload, so the two lists start each load
     * empty.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Function code from the launching intent, defaulting to 0. It is both the key into
     * NotificationTypeMap.typeNames for analytics and an extra passed on to the app list screen.
     */
    public int funcCode;
    public static final int defaultFuncCode = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_virus_whitelist;
    }

    @Override
    public final void onActivityResult(int requestCode,
                                       int resultCode,
                                       @Nullable Intent data) {
        super.onActivityResult(
                requestCode,
                resultCode,
                data
        );

        // Only request 1002, the one sent from the emptyText click, triggers a reload. A cancelled
        // result leaves the current list untouched.
        if (resultCode == RESULT_OK &&
                requestCode == 1002) {
            // Both lists are emptied and the adapter is notified before the background work
            // starts, so old rows are not shown while the reload runs.
            items.clear();
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            ArrayList list = new ArrayList();
            // Same reload as the one at the end of initViews: a fresh empty list handed to
            // DeferredAction code 15 on a background thread.
            ThreadUtils.runInBackground(
                    new DeferredAction(15, this, list)
            );
        }
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_virus_whitelist;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        funcCode = getIntent()
                .getIntExtra(
                        "key_result_page_func_code",
                        0
                );

        // The cast takes whatever typeNames maps funcCode to. If there is no entry, null is sent
        // as the second event parameter.
        AnalyticsManager.getInstance()
                .logEventWithParams(
                        "virus_scan",
                        "whitelist_show",
                        new String[]{
                                fromPage,
                                (String) NotificationTypeMap.typeNames.get(
                                        funcCode
                                )
                        }
                );

        // The adapter starts with an empty list. Rows come later from the background load, and row
        // callbacks go through TaggedListener code 10 bound to this activity.
        adapter = new VirusWhitelistAdapter(
                new ArrayList(),
                getApplicationContext(),
                new TaggedListener(
                        this,
                        10
                )
        );

        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        this
                )
        );

        binding.recyclerView.setAdapter(
                adapter
        );

        // The empty text doubles as the add button. Each click logs an event and opens the app
        // list screen.
        binding.emptyText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsManager.getInstance()
                                .logEventWithParams(
                                        "virus_scan",
                                        "whitelist_add_click",
                                        new String[]{
                                                fromPage,
                                                (String) NotificationTypeMap.typeNames.get(
                                                        funcCode
                                                )
                                        }
                                );

                        Intent intent = new Intent(
                                FC11VirusWhitelistActivity.this,
                                FC11VirusAppListActivity.class
                        );
                        // The code and the normalized source are forwarded so the app list screen
                        // reports under the same function and origin.
                        intent.putExtra("key_result_page_func_code", funcCode);
                        intent.putExtra("intent_key_from", AnalyticsReporter.normalizeSource(fromPage));
                        // 1002 must match the request code checked in onActivityResult, or the
                        // whitelist will not reload after adding.
                        startActivityForResult(intent, 1002);
                    }
                }
        );

        // First load, using the same clear-then-background sequence as the reload after a result.
        items.clear();
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        ArrayList list = new ArrayList();
        ThreadUtils.runInBackground(
                new DeferredAction(15, this, list)
        );
    }
}
