/*
 * Shows installed apps in a three-column grid for choosing a virus-scan whitelist. initViews loads
 * the saved whitelist, builds an adapter with an empty list and starts VirusAppListLoader on a
 * background thread to fill it. The empty-text view works as a save button. It writes the
 * whitelist to preferences as JSON, logs one analytics event per package, returns RESULT_OK and
 * closes.
 */
package com.fendalia.app.fc.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.mellenex.support.Prefs;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.EmptyListBinding;
import com.mellenex.support.JsonMapper;
import com.mellenex.support.TaggedListener;
import com.mellenex.support.VirusWhiteListLoader;
import com.mellenex.support.VirusAppListLoader;
import com.fendalia.app.base.BaseActivity;
import com.fendalia.app.fc.ui.adapter.VirusAppAdapter;
import com.fendalia.lib.utils.ThreadUtils;

import java.util.ArrayList;

public class FC11VirusAppListActivity extends BaseActivity<EmptyListBinding> {
    public VirusAppAdapter adapter;
    public ArrayList whitelist;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_virus_app_list;
    }

    @Override
    public final int getTitleRes() {
        return R.string.txt_virus_whitelist;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        getIntent().getIntExtra("key_result_page_func_code", 0);
        whitelist = VirusWhiteListLoader.loadWhiteList();
        // The adapter starts with an empty list and reports item events to a TaggedListener built
        // with tag 9.
        adapter = new VirusAppAdapter(new ArrayList<>(), getApplicationContext(), new TaggedListener(this, 9));

        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(manager);
        // No item animator, so list changes redraw without animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 10 dp of spacing on the left, right and bottom, and none on top.
                outRect.left = DensityUtils.dp2px(FC11VirusAppListActivity.this, 10.0F);
                outRect.top = DensityUtils.dp2px(FC11VirusAppListActivity.this, 0.0F);
                outRect.right = DensityUtils.dp2px(FC11VirusAppListActivity.this, 10.0F);
                outRect.bottom = DensityUtils.dp2px(FC11VirusAppListActivity.this, 10.0F);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_trans));

        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list is stored as JSON under the key, replacing any earlier value.
                Prefs.putString("KEY_VIRUS_SCAN_WHITE_LIST", JsonMapper.toJson(whitelist), null);
                for (String packageName : (ArrayList<String>) whitelist) {
                    AnalyticsManager.getInstance().logEventWithExtra("virus_scan", "whitelist_add_suc", packageName);
                }
                // RESULT_OK tells the caller that the list was saved.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        // Enabled only if the whitelist loaded above has at least one entry.
        binding.emptyText.setEnabled(whitelist.size() > 0);

        // Emptied and redrawn before the background load starts filling it.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        ArrayList whitelist = new ArrayList();
        ThreadUtils.runInBackground(new VirusAppListLoader(this, whitelist, 0));
    }

}
