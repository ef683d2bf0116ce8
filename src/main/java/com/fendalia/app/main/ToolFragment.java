/*
 * Shows the tool list and redraws its ad row when the tool-page native ad loads. Setup builds a
 * vertical list from the item provider, sizes a spacer to the status bar height, and registers
 * this fragment with AdManager for native loads and ad clicks. onDestroy removes both
 * registrations. Each resume preloads the tool-page native ad and rebuilds the list when the
 * adapter's ad item disagrees with whether the com.whatsapp package is installed. A native ad
 * click clears the adapter's adLoaded flag and isResumed, then preloads a new ad.
 */
package com.fendalia.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ludashi.clean.R;
import com.mellenex.support.AdClickListener;
import com.mellenex.support.AdEventListener;
import com.mellenex.support.AttributionUtils;
import com.mellenex.support.FragmentToolBinding;
import com.mellenex.support.MainItemProvider;
import com.mellenex.support.ScreenUtils;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseFragment;
import com.fendalia.app.main.adapter.ToolPageAdapter;

import java.util.ArrayList;

public class ToolFragment extends BaseFragment<FragmentToolBinding> implements AdEventListener, AdClickListener {
    public ToolPageAdapter adapter;
    public MainItemProvider dataManager;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // onResume uses both adapter and dataManager, so they must be assigned here first.
        dataManager = new MainItemProvider(getActivity());
        ArrayList items = dataManager.getToolItems();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ToolPageAdapter(items, getContext());
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the notifyItemChanged calls on row 1 rebind that row in place
        // without a change animation.
        binding.recyclerView.setItemAnimator(null);
        // The cast assumes the spacer's parent is a LinearLayout. Its height is set to the status
        // bar height so the list starts below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.statusBarView.getLayoutParams();
        params.height = ScreenUtils.getStatusBarHeight(getContext());
        binding.statusBarView.setLayoutParams(params);
        // These registrations are paired with the removals in onDestroy. Without those removals,
        // AdManager would keep calling this fragment after it is destroyed.
        AdManager.getInstance().nativeLoadedListeners.add(this);
        AdManager.getInstance().addAdListener(this);
        // Row 1 is redrawn only while no ad is marked loaded and the fragment counts as resumed.
        // The same rule applies in onAdLoaded.
        if (adapter != null && !adapter.adLoaded && this.isResumed) {
            adapter.notifyItemChanged(1, false);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops load or click callbacks from touching the
        // adapter of a destroyed fragment.
        AdManager.getInstance().nativeLoadedListeners.remove(this);
        AdManager.getInstance().removeAdListener(this);
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The preload runs on every resume, including after onAdClick has already requested one.
        AdManager.getInstance().preloadNative(requireContext(), "ad_native_toolpage");
        // The list is rebuilt only on a mismatch. An ad item present with the package missing, or
        // absent with it installed, triggers setItems; matching states leave the list as it is.
        if (adapter.containsAdItem() && !AttributionUtils.isPackageInstalled("com.whatsapp")) {
            adapter.setItems(dataManager.getToolItems());
        } else if (!adapter.containsAdItem() && AttributionUtils.isPackageInstalled("com.whatsapp")) {
            adapter.setItems(dataManager.getToolItems());
        }
    }

    @Override
    public final void onAdLoaded(String s) {
        // Loads for other slots are ignored, and only the tool-page slot can redraw row 1.
        if (TextUtils.equals(s, "ad_native_toolpage")) {
            if (adapter != null && !adapter.adLoaded && this.isResumed) {
                adapter.notifyItemChanged(1, false);
            }
        }
    }


    @Override
    public final void onAdClick(String positionId) {
        // Any position id containing "_native_" triggers this, not only the tool page one.
        // Clearing isResumed makes onAdLoaded skip the redraw until the flag is set again.
        if (positionId.contains("_native_")) {
            // Clearing adLoaded lets a later tool-page load pass the redraw check in onAdLoaded
            // once isResumed is set again.
            adapter.adLoaded = false;
            isResumed = false;
            AdManager.getInstance().preloadNative(requireContext(), "ad_native_toolpage");
        }
    }

}
