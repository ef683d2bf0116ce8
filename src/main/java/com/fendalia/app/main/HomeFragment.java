/*
 * Shows the home grid and picks which status bubble the home view model displays. On setup it
 * fills a three-column grid from the item provider, binds a view model scoped to this fragment
 * into the layout, and sets the progress bar once from the memory usage percent. On each resume it
 * reloads the grid items and checks stored run times in order: state 1 if function 1's interval
 * has passed, otherwise state 3 if function 11's interval has passed, otherwise state 0. An
 * analytics event is logged only when the state actually changes.
 */
package com.fendalia.app.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.ConfigPrefs;
import com.mellenex.support.FragmentHomeBinding;
import com.mellenex.support.HomeGridAdapter;
import com.mellenex.support.HomeViewModel;
import com.mellenex.support.MainItemProvider;
import com.mellenex.support.MemoryUtils;
import com.mellenex.support.Prefs;
import com.fendalia.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    public HomeGridAdapter adapter;
    public MainItemProvider dataManager;
    public HomeViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // onResume dereferences both dataManager and adapter, so both must be assigned here before
        // the fragment is resumed.
        dataManager = new MainItemProvider(getActivity());
        ArrayList items = dataManager.getHomeItems();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new HomeGridAdapter(items, getContext());
        // Stable ids plus the disabled change animation below mean the full list swap from
        // setItems on each resume rebinds cells without the default cross-fade.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.getItemAnimator().setChangeDuration(0L); // 取消动画
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false); // 取消动画
        // 获取当前上下文的ViewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData used in the layout's bindings would not push its
        // updates into the views.
        binding.setLifecycleOwner(this);
        // The memory percent is read only here, so the bar is not refreshed on later resumes.
        binding.progressBar.setProgress(MemoryUtils.getUsagePercent());

    }

    @Override
    public final void onResume() {
        super.onResume();
        //更新列表数据
        adapter.setItems(dataManager.getHomeItems());
        HomeViewModel homeViewModel = this.viewModel;
        // Function 1 takes priority. For example, if it last ran 10 minutes ago and its interval
        // is 5 minutes, the difference exceeds the interval, state 1 is chosen, and the later
        // checks are skipped.
        if (System.currentTimeMillis() - ConfigPrefs.getFunctionExcuseTime(1) > ConfigPrefs.getFunction1IntervalMs()) {
            // Unboxing assumes the state LiveData already holds a non-null Integer.
            if (((Integer) viewModel.getState().getValue()).intValue() != 1) {
                homeViewModel .setState(1);
                AnalyticsManager.getInstance().logEvent("main", "junk_clean_bubble_show");
            }
            return;
        }
        // When the global key is missing, the interval defaults to two minutes, which is 120000
        // ms.
        if (System.currentTimeMillis() - ConfigPrefs.getFunctionExcuseTime(11) > Prefs.getLong("key_bubble_11_interval", TimeUnit.MINUTES.toMillis(2L), "__global_config__")) {
            if (((Integer) viewModel.getState().getValue()).intValue() != 3) {
                homeViewModel .setState(3);
                AnalyticsManager.getInstance().logEvent("main", "virus_scan_bubble_show");
            }
            return;
        }
        // Neither interval has passed, so the fallback state 0 applies. Comparing first means
        // repeated resumes in the same state log nothing.
        if (((Integer) viewModel.getState().getValue()).intValue() != 0) {
            homeViewModel .setState(0);
            AnalyticsManager.getInstance().logEvent("main", "best_condition_show");
        }
    }
}
