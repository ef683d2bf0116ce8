/*
 * Binds each BaseFunctionItem row of the tool page into an AutoWrapLayoutBinding. A row that is a
 * SystemCleaningDialog gets a native ad placed in its container, shown or hidden by
 * AdLoadCallback, and the result of that call is kept in adLoaded. Any other row turns its
 * children into tool cells and lays them out three per row, with blank fillers. containsAdItem
 * scans the children of every row for a WhatsappCleanItem.
 */
package com.fendalia.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.mellenex.support.AdConfig;
import com.mellenex.support.WhatsappCleanItem;
import com.mellenex.support.AutoWrapLayoutBinding;
import com.mellenex.support.BaseFunctionItem;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.ImageTextLayoutBinding;
import com.mellenex.support.SystemCleaningDialog;
import com.fendalia.app.ad.AdManager;
import com.fendalia.app.base.BaseBindingAdapter;
import com.fendalia.app.cusview.AutoWrapLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tool page adapter.
 */
public class ToolPageAdapter extends BaseBindingAdapter<BaseFunctionItem, AutoWrapLayoutBinding> {

    /**
     * Holds the return value of the most recent showNative call. It is overwritten on each bind of
     * an ad row and stays false until one is bound.
     */
    public boolean adLoaded = false;

    public ToolPageAdapter(ArrayList arrayList, Context context) {
        super(arrayList, context);
    }

    @Override
    public final int getLayoutRes(int position) {
        return R.layout.item_tool_detail;
    }

    /**
     * Ids equal positions, so they stay stable only while the list order does.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final void bindItem(ViewDataBinding dataBinding, Object object, int position) {
        AutoWrapLayoutBinding binding = (AutoWrapLayoutBinding) dataBinding;
        BaseFunctionItem item = (BaseFunctionItem) object;
        // Rebuilt on each bind: tool cells first, then fillers.
        List<View> viewList = new ArrayList<>();
        binding.setViewModel(item);
        if (item instanceof SystemCleaningDialog) {
            adLoaded = AdManager.getInstance().showNative(context, binding.container,
                    new AdLoadCallback(binding),
                    AdConfig.AdLayoutType.DEFAULT, "ad_native_toolpage");
        } else {
            int count = item.getChildren().size();
            // Pads with blank views so rows hold three cells. 7 children give 2 fillers and 9
            // slots; 6 children give no fillers.
            int fillCount = (3 - (count % 3)) % 3;
            for (int i = 0; i < (count + fillCount); i++) {
                // Indices past the last child become blank Views that keep the cells of the last
                // row the same width as the others.
                if (i < item.getChildren().size()) {
                    BaseFunctionItem vm = (BaseFunctionItem) item.getChildren().get(i);
                    ImageTextLayoutBinding imageTextBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.item_tool, null, false);
                    imageTextBinding.setViewModel(vm);
                    viewList.add(imageTextBinding.getRoot());
                } else {
                    View placeholder = new View(context);
                    viewList.add(placeholder);
                }
            }
            AutoWrapLinearLayout mWrapLayout = binding.wrapLayout;
            // The binding may still hold rows from an earlier bind, and clearing them keeps rows
            // from piling up.
            if (mWrapLayout.getChildCount() > 0) {
                mWrapLayout.removeAllViews();
            }
            // Starts at -1 so the increment at index 0 makes the first row index 0.
            int hcIndex =-1;//按照每行3个的固定数量
            for (int i = 0; i < viewList.size(); i++) {
                View itemView = viewList.get(i);
                if (i % 3 == 0) {
                    //如果index等于0，表示是每三个一行，那么会给mWrapLayout加入一个LinearLayout布局。
                    hcIndex++;
                    // A new LinearLayout is horizontal by default, so its cells sit side by side.
                    LinearLayout itemLayout = new LinearLayout(mWrapLayout.context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    itemLayout.setLayoutParams(layoutParams);

                    // Rows are appended in order after the clear, so index hcIndex equals the
                    // current row count.
                    mWrapLayout.addView(itemLayout, hcIndex);
                }

                // Zero width with weight 1 splits each row evenly among its three cells, each with
                // 4dp margins. With 7 children, 9 views fill rows 0 to 2, and row 2 holds one tool
                // and two blanks.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DensityUtils.dp2px(mWrapLayout.context,4);
                params.rightMargin = DensityUtils.dp2px(mWrapLayout.context,4);
                params.topMargin = DensityUtils.dp2px(mWrapLayout.context,4);
                params.bottomMargin = DensityUtils.dp2px(mWrapLayout.context,4);
                params.weight = 1;
                itemView.setLayoutParams(params);

                ((LinearLayout) mWrapLayout.getChildAt(hcIndex)).addView(itemView);
            }
        }
    }

    /**
     * Returns true at the first child of any row that is a WhatsappCleanItem. The rows themselves
     * are not checked, and an empty list gives false.
     */
    public final boolean containsAdItem() {
        for (int i = 0; i < items.size(); i++) {
            BaseFunctionItem item = items.get(i);
            for (int j = 0; j < item.getChildren().size(); j++) {
                BaseFunctionItem item1 = (BaseFunctionItem) item.getChildren().get(j);
                if (item1 instanceof WhatsappCleanItem) {
                    return true;
                }
            }
        }
        return false;
    }
}
