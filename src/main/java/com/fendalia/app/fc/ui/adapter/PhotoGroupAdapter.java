/*
 * Binds recycle-bin photos, grouped by date, into an expandable grid with three cells per row.
 * Each group header shows the formatted date and a select-all toggle, and each cell shows a
 * thumbnail, a checkbox and the group's title. Selection is stored in each RecycleBinEntity's
 * isSelected flag. The listener classes attached here change that flag and then ask the shared
 * RecycleBinManager to update its totals and notify its listeners.
 */
package com.fendalia.app.fc.ui.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.ludashi.clean.R;
import com.mellenex.support.BindingRow;
import com.mellenex.support.DateFormatter;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.GridExpandableListAdapter;
import com.mellenex.support.RecycleBinEntity;
import com.mellenex.support.RecycleGroup;
import com.mellenex.support.RecycleParentBinding;
import com.mellenex.support.SettingsItemBinding;
import com.fendalia.app.fc.mgr.RecycleBinManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoGroupAdapter extends GridExpandableListAdapter {
    public final String from;

    /**
     * Shared with ChildCheckListener and SelectAllListener, which update its totals after they
     * change a selection.
     */
    public final RecycleBinManager manager;

    public PhotoGroupAdapter(Context context,
                             CopyOnWriteArrayList<RecycleGroup> items,
                             RecycleBinManager recycleBinManager,
                             String from) {
        // The 3 is passed to the base adapter in the column-count position.
        super(items, 3, context);
        this.manager = recycleBinManager;
        this.from = from;
    }

    @Override
    public final void bindGroupView(ViewBinding binding, Object group, boolean isExpanded) {
        RecycleParentBinding groupBinding = (RecycleParentBinding) binding;
        RecycleGroup recycleGroup = (RecycleGroup) group;

        boolean isAllSelected = true;
        boolean isSelected = false;
        // The label reads cancel-select-all only when no child is unselected, and an empty group
        // also counts as all selected. SelectAllListener uses the same test, so the label matches
        // what a tap will do.
        for (int i = 0; i < recycleGroup.items.size(); i++) {
            if (!recycleGroup.items.get(i).isSelected) {
                isAllSelected = false;
                break;
            }
        }
        isSelected = isAllSelected;
        int btnText = isSelected
                ? R.string.txt_btn_cancel_select_all
                : R.string.txt_btn_select_all;

        TextView selectAllText = groupBinding.selectAll;
        selectAllText.setText(btnText);

        // The group's date is written into the view named sizeText.
        String sizeFormatted = DateFormatter.formatDate(recycleGroup.date);
        groupBinding.sizeText.setText(sizeFormatted);

        selectAllText.setOnClickListener(new SelectAllListener(this, recycleGroup));
    }

    @Override
    public final void bindChildView(ViewBinding binding, Object child, Object group) {
        SettingsItemBinding childBinding = (SettingsItemBinding) binding;
        RecycleBinEntity itemData = (RecycleBinEntity) child;
        RecycleGroup groupData = (RecycleGroup) group;

        int visibility = View.VISIBLE;
        childBinding.checkBox.setChecked(itemData.isSelected);
        // The divider is visible only while the cell is selected.
        childBinding.divider.setVisibility(itemData.isSelected ? visibility : View.GONE);

        // Each cell shows its group's title, so all cells in one group carry the same text.
        String fileName = groupData.title;
        childBinding.title.setText(fileName);

        Context context = this.context;
        String filePath = itemData.recycleBinPath;

        // Thumbnails skip Glide's disk cache and show the loading placeholder until the file is
        // decoded.
        Glide.with(context).load(filePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_photo_loading_bg, null))
                .centerCrop()
                .into(childBinding.icon);

        // New listeners are attached on every bind, so they hold the entity now shown in this
        // recycled cell.
        childBinding.checkBox.setOnCheckedChangeListener(
                new ChildCheckListener(this, itemData));

        childBinding.icon.setOnClickListener(
                new ChildClickListener(this, itemData));
    }

    @Override
    public final ViewBinding createGroupBinding(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return (RecycleParentBinding) DataBindingUtil.inflate(inflater, R.layout.item_recycle_parent, parent, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final ViewBinding createChildBinding(BindingRow gridLayout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return (SettingsItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_recycle_son, gridLayout, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final List<RecycleBinEntity> getChildList(int i) {
        RecycleGroup group = (RecycleGroup) getGroup(i);
        // A missing group yields a new empty list rather than null.
        return group != null ? group.items : new ArrayList<>();
    }

    @Override
    public final LinearLayout.LayoutParams createChildLayoutParams() {
        int margin = DensityUtils.dp2px(context, 4.0f);
        // Width 0 with weight 1 makes the cells split each row's width equally. Height is 105dp,
        // and each side gets a 4dp margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(105.0f));
        params.weight = 1.0f;
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin;
        params.topMargin = margin;
        return params;
    }
}
