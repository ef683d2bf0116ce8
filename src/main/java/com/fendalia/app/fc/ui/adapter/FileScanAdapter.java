/*
 * Binds a two-level scan result tree: level-0 rows show a cleanup category with its arrow, icon,
 * check state and selected-of-total size, and level-1 rows show one file with a thumbnail, name
 * and size. The view type comes from the tree item's flags and decides which branch of bindData
 * runs. Each bind stores the level and node in the holder, so checkbox clicks can hand them to the
 * listener through CategoryCheckListener or FileCheckListener.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.AdShowable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.ProfessionalCategoryIcon;
import com.mellenex.support.RoundedCornersTransform;
import com.fendalia.app.main.adapter.TreeNodeAdapter;
import com.fendalia.lib.widget.TreeListController.TreeItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FileScanAdapter extends TreeNodeAdapter {

    /**
     * Holds one icon object per category, so it is built only on the first bind of that category.
     */
    public final HashMap iconCache = new HashMap();
    /**
     * Receives checkbox clicks as a tree level and node; it may be null, and then clicks are
     * ignored.
     */
    public AdShowable listener;

    public FileScanAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemLayout() {
        return R.layout.item_whats_app_scan_file_level1;
    }

    @Override
    public final int getSubItemLayout() {
        return R.layout.item_scan_result_sub_item;
    }

    @Override
    public final NodeViewHolder createHolder(View v) {
        return new NodeViewHolder(v);
    }

    @Override
    public final int getItemViewType(TreeItem item) {
        // Takes the low three bits of flags minus one: a value of 1 gives type 0 and 2 gives type
        // 1, the two types getViewTypeCount reports.
        return (item.flags & 7) - 1;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final void bindData(NodeViewHolder holder, TreeItem item) {
        if (holder.level == 0) {
            ArrowHolder categoryHolder = (ArrowHolder) holder;
            ProfessionalCategory category = (ProfessionalCategory) item.data;
            categoryHolder.level = 0;
            categoryHolder.node = item;
            int check = item.isExpanded()
                    ? R.mipmap.icon_arrow_open
                    : R.mipmap.icon_arrow_close;
            categoryHolder.arrowView.setImageResource(check);

            if (iconCache.get(category) == null) {
                ProfessionalCategoryIcon categoryIcon = new ProfessionalCategoryIcon(category);
                iconCache.put(category, categoryIcon);
            }
            ProfessionalCategoryIcon categoryIcon = (ProfessionalCategoryIcon) iconCache.get(category);
            //set Image
            try {
                categoryHolder.iconView.setImageResource(categoryIcon.iconRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            View view = categoryHolder.itemView;
            // Expanded and collapsed categories get different backgrounds, paired with the
            // last-child background chosen for file rows below.
            if (item.isExpanded()) {
                view.setBackgroundResource(R.drawable.bg_white_15dp_top_right);
            } else {
                view.setBackgroundResource(R.drawable.item_duplicate_file_bg);
            }
            String title = category.desc;
            categoryHolder.titleView.setText(title);
            ImageView checkBox = categoryHolder.checkBox;
            checkBox.setVisibility(View.VISIBLE);

            long selectedSize = 0;
            // A selected category shows its whole size as both the selected and the total size.
            if (category.isSelected) {
                checkBox.setImageResource(R.mipmap.icon_checked);
                selectedSize = category.size;
                String fSelcetedSize = FormatUtils.formatTrashSize(selectedSize);
                String fAllSize = FormatUtils.formatTrashSize(category.size);
                categoryHolder.sizeView.setText(String.format("%s/%s", fSelcetedSize, fAllSize));
            } else {
                // 如果子项目的key都为true, 则父项目也为true
                ArrayList<ProfessionalInfo> list = category.professionalInfoList;
                // Otherwise the selected size is summed from selected children and the icon
                // reflects how many are selected: three children with two selected of 100 and 200
                // bytes give the part-checked icon and 300 bytes over the category size. With no
                // children the icon is not set and the selected size stays 0.
                int i = 0;
                if (list != null && list.size() > 0) {
                    for (ProfessionalInfo info : list) {
                        if (info.isSelected) {
                            selectedSize += info.size;
                            i++;
                        }
                    }
                    if (i == list.size()) {
                        checkBox.setImageResource(R.mipmap.icon_checked);
                    } else if (i == 0) {
                        checkBox.setImageResource(R.mipmap.icon_unchecked);
                    } else {
                        checkBox.setImageResource(R.mipmap.icon_part_checked);
                    }
                }

                String fSelcetedSize = FormatUtils.formatTrashSize(selectedSize);
                String fAllSize = FormatUtils.formatTrashSize(category.size);
                categoryHolder.sizeView.setText(String.format("%s/%s", fSelcetedSize, fAllSize));
            }
            // The selected state follows only the category's own flag, even when the icon shows
            // all children checked.
            checkBox.setSelected(category.isSelected);
            checkBox.setOnClickListener(new CategoryCheckListener(FileScanAdapter.this, categoryHolder));
            return;
        }

        ProfessionalInfo fileItem = (ProfessionalInfo) item.data;

        holder.level = 1;
        holder.node = item;
        // Glide loads the file path as a 40dp square thumbnail, center-cropped with rounded
        // corners, showing the default file icon until it is ready.
        Glide.with(context).load(fileItem.path)
                .apply(new RequestOptions().placeholder(R.mipmap.icon_file_default)
                        .override(DensityUtils.dp2px(40.0F), DensityUtils.dp2px(40.0F))
                        .transform(new CenterCrop(), new RoundedCornersTransform(8)))
                .into(holder.iconView);

        // Shows the part after the last separator, so /sdcard/a/b.jpg shows b.jpg; a path with no
        // separator gives lastIndexOf -1 and is shown whole.
        String title = fileItem.path.substring(fileItem.path.lastIndexOf(File.separator) + 1);
        holder.titleView.setText(title);
        ImageView checkBox = holder.checkBox;
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setSelected(fileItem.isSelected);

        View view = holder.itemView;

        if (item.isLast()) {
            view.setBackgroundResource(R.drawable.bg_white_15dp_bottom_right);
        } else {
            view.setBackgroundResource(R.color.white);
        }

        checkBox.setOnClickListener(new FileCheckListener(FileScanAdapter.this, holder));
        String size = FormatUtils.formatTrashSize(fileItem.size);
        holder.sizeView.setText(size);
    }
}
