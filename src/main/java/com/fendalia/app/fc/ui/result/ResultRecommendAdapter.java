/*
 * Binds a mixed list of recommendation cards and native ad rows for a result screen.
 * getItemViewType returns each item's own type, and getLayoutRes maps types 1 and 2 to the
 * small-ad layout and every other type to the card layout. bindItem casts the binding to match
 * that type. Type 0 fills a card and attaches click listeners. Types 1 and 2 each ask AdManager
 * for a native ad until one request reports success, which is tracked by the two loaded flags.
 * setViewsEnabled walks a view tree and sets the enabled state of each view whose id is not in an
 * exclusion list.
 */
package com.fendalia.app.fc.ui.result;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.mellenex.support.AdConfig;
import com.mellenex.support.RecommendCardBinding;
import com.mellenex.support.RecommendCardClickListener;
import com.mellenex.support.RecommendItem;
import com.mellenex.support.SmallAdItemBinding;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.List;

/**
 * A single adapter instance keeps one loaded flag per ad type, so if the list held two rows of the
 * same ad type, only the first successful request would fill a container.
 */
public class ResultRecommendAdapter extends BaseBindingAdapter<RecommendItem, ViewDataBinding> {
    public String smallAdPlacementId;
    public String defaultAdPlacementId;
    public String pageSource;
    public int pageType;
    public boolean smallAdLoaded = false;
    public boolean defaultAdLoaded = false;
    public boolean buttonsEnabled = true;
    public int offset = 0;
    public int funcCode;

    public ResultRecommendAdapter(List<RecommendItem> list, Context context) {
        super(list, context);
    }

    @Override
    public final int getLayoutRes(int viewType) {
        // bindItem handles only types 0, 1 and 2, so a row of any other type gets the card layout
        // but is left unbound.
        return viewType == 1 || viewType == 2 ? R.layout.item_result_small_ad : R.layout.item_result_recommend_card;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, final Object itemObj, int position) {
        final RecommendItem item = (RecommendItem) itemObj;
        switch (item.getItemType()) {
            case 0:
                RecommendCardBinding cardBinding = (RecommendCardBinding) binding;
                cardBinding.icon.setImageResource(item.getIconRes());
                cardBinding.actionButton.setText(item.getButtonTextRes());
                cardBinding.title.setText(item.getTitleRes());
                cardBinding.description.setText(item.getMessageRes());
                // The root view gets 0 as the third argument and the action button gets 1, with
                // the same item and binding.
                binding.getRoot().setOnClickListener(new RecommendCardClickListener(item, binding, 0));
                cardBinding.actionButton.setOnClickListener(new RecommendCardClickListener(item, binding, 1));
                break;
            case 1:
                SmallAdItemBinding defaultAdBinding = (SmallAdItemBinding) binding;
                // Apply the current enabled state to the ad container and its children
                setViewsEnabled(defaultAdBinding.adContainer, buttonsEnabled);
                // The flag takes showNative's return value, so a failed request leaves it false
                // and the next bind of this row asks again; once it is true, later binds leave the
                // container untouched.
                if (!defaultAdLoaded) {
                    // The container is hidden before the request, and nothing in this method shows
                    // it again, so making it visible is left to the listener passed to showNative.
                    defaultAdBinding.adContainer.setVisibility(View.GONE);
                    defaultAdLoaded = AdManager.getInstance().showNative(context, defaultAdBinding.adContainer,
                        new AdContainerListener(defaultAdBinding),
                        AdConfig.AdLayoutType.DEFAULT,
                        this.defaultAdPlacementId);
                }
                break;
            case 2:
                // Type-2 rows get the same load-once handling as type 1, but setViewsEnabled is
                // never applied to their container.
                SmallAdItemBinding smallAdBinding = (SmallAdItemBinding) binding;
                if (!smallAdLoaded) {
                    smallAdBinding.adContainer.setVisibility(View.GONE);
                    smallAdLoaded = AdManager.getInstance().showNative(
                        context,
                        smallAdBinding.adContainer,
                        new SmallNativeAdListener(this, smallAdBinding),
                        AdConfig.AdLayoutType.SMALL_NATIVE, this.smallAdPlacementId);
                }
                break;
        }
    }

    /**
     * A linear scan over the varargs; called with no ids it returns false, so nothing is excluded.
     * For example, containsId(5, 3, 5) returns true.
     */
    public static boolean containsId(int id, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) return true;
        }
        return false;
    }

    /**
     * A null view does nothing. An excluded id only skips that view's own setEnabled call: the
     * recursion still visits its children. A child ViewGroup is set once in the loop and again as
     * the root of its recursive call, both times with the same value.
     */
    public static void setViewsEnabled(View view, boolean enabled, int... excludeIds) {
        if (view == null) return;

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            if (!containsId(vg.getId(), excludeIds)) {
                vg.setEnabled(enabled);
            }
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof ViewGroup) {
                    if (!containsId(child.getId(), excludeIds)) {
                        child.setEnabled(enabled);
                    }
                    setViewsEnabled(child, enabled, excludeIds);
                } else {
                    if (!containsId(child.getId(), excludeIds)) {
                        child.setEnabled(enabled);
                    }
                }
            }
        } else {
            if (!containsId(view.getId(), excludeIds)) {
                view.setEnabled(enabled);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The type comes from the item itself, so it must agree with both getLayoutRes and the
        // cases in bindItem.
        return items.get(position).getItemType();
    }
}
