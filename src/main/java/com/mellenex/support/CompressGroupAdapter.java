/*
 * Adapts groups of images to an expandable list whose children are placed in rows of equally
 * weighted cells. It inflates a header binding and a cell binding, and styles the headers and the
 * last child row so each group draws as one rounded card. Each cell shows a photo's thumbnail and
 * selection state. Checkbox and select-all events go to the external listener, which owns the
 * selection flags; the adapter only redraws from them. Tapping a cell opens the gallery preview
 * for that photo.
 */
package com.mellenex.support;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.ludashi.clean.R;
import pritania.sdk.entry.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * File: CompressGroupAdapter
 * Description:图片压缩分组
 */

public class CompressGroupAdapter extends GridExpandableListAdapter {


    public static final int GROUP_TYPE = 0;
    /**
     * Set by the owner after construction; both the checkbox and select-all callbacks check it for
     * null on every event.
     */
    public GroupActionListener listener;

    public CompressGroupAdapter(List<CompressGroup> data, Context context) {
        super(data, 3, context);
    }

    @Override
    public final ViewBinding createGroupBinding(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, because the list attaches the header view itself.
        return (GroupItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_photo_compress_group_type, parent, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final ViewBinding createChildBinding(BindingRow parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return (CheckboxItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_compress_img, parent, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final LinearLayout.LayoutParams createChildLayoutParams() {
        // Width 0 with weight 1 makes the cells in a row share its width equally. Height is fixed
        // at 105dp, and the 4dp margin on each side leaves 8dp between neighbouring cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(105.0F));
        int spacingPx = DensityUtils.dp2px(context, 4.0F);
        params.weight = 1.0F;
        params.leftMargin = spacingPx;
        params.rightMargin = spacingPx;
        params.bottomMargin = spacingPx;
        params.topMargin = spacingPx;
        return params;
    }

    @Override
    public final List<ImageInfo> getChildList(int groupPosition) {
        CompressGroup group = (CompressGroup) getGroup(groupPosition);
        // A missing group yields an empty list rather than null, so callers can loop over the
        // result without a check.
        return group != null ? group.items : new ArrayList<>();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row comes from the base class and is restyled on every call, because a recycled
        // convertView may still carry the other background.
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        //处理最后一个child item的样式
        if (isLastChild) {
            view.setBackgroundResource(R.drawable.bg_white_bottom_radius_16);
        } else {
            view.setBackgroundResource(R.color.white);
        }
        int padding = DensityUtils.dp2px(context, 12.0F);
        // The padding is 12dp on the left and right and 0 on top and bottom, so the row lines up
        // with the header card while cell spacing comes only from the cell margins.
        view.setPadding(padding, 0, padding, 0);
        return view;
    }


    @Override
    public final void bindGroupView(ViewBinding viewBinding, Object group, boolean isExpand) {
        GroupItemBinding binding = (GroupItemBinding) viewBinding;
        CompressGroup photoGroup = (CompressGroup) group;
        View container = binding.container;
        View divider = binding.divider;
        ImageView arrowIcon = binding.arrowIcon;
        // When expanded, the header gets top-only rounded corners and a visible divider, so it
        // joins the child rows; the last of those has rounded bottom corners. When collapsed, the
        // header is a fully rounded card and the divider is hidden.
        if (isExpand) {
            arrowIcon.setImageResource(R.mipmap.icon_arrow_close);
            divider.setBackgroundResource(R.color.white);
            divider.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.bg_white_top_radius_16);
        } else {
            arrowIcon.setImageResource(R.mipmap.icon_arrow_open);
            divider.setBackgroundResource(R.color.color_E4E7EF);
            divider.setVisibility(View.GONE);
            container.setBackgroundResource(R.drawable.bg_white_radius_16);
        }
        binding.titleText.setText(photoGroup.name);
        // The count covers every item, compressed ones included; a group of 5 shows "(5)".
        binding.countText.setText("(" + photoGroup.items.size() + ")");
        // The button label follows isAllSelected, so once every item counts as selected it offers
        // to cancel the selection instead.
        int actionRes = isAllSelected(photoGroup) ? R.string.txt_btn_cancel_select_all : R.string.txt_btn_select_all;
        binding.selectAllButton.setText(actionRes);
        // A new listener is made on each bind, so a recycled header acts on the group it currently
        // shows.
        binding.selectAllButton.setOnClickListener(new SelectAllClickListener(binding, photoGroup));
    }


    @Override
    public final void bindChildView(ViewBinding viewBinding, Object child, Object group) {
        CheckboxItemBinding binding = (CheckboxItemBinding) viewBinding;
        ImageInfo photo = (ImageInfo) child;
        CompressGroup photoGroup = (CompressGroup) group;
        boolean isSelected = photo.isSelected;
        CompoundButton checkBox = binding.checkBox;
        // A recycled cell's listener is dropped first, so showing the state toggles no photo.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isSelected);
        // The divider in a cell is shown only for selected photos.
        int visible = photo.isSelected ? View.VISIBLE : View.GONE;
        binding.divider.setVisibility(visible);
        // Glide decodes the image at a 52dp square with a center crop, caches both source and
        // result on disk, and shows the loading placeholder until the image arrives.
        Glide.with(context).load(photo.path)
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(DensityUtils.dp2px(52.0F), DensityUtils.dp2px(52.0F))
                .centerCrop()
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_photo_loading_bg, null))
                .into(binding.icon);
        // The listener is attached only after setChecked, so only user taps reach it.
        checkBox.setOnCheckedChangeListener(new ChildCheckListener(binding, photo, photoGroup));
        // A tap on the cell body opens the preview, while a tap on the checkbox goes through the
        // check listener.
        ChildClickListener clickListener = new ChildClickListener(photo);
        binding.container.setOnClickListener(clickListener);

    }

    /**
     * The listener may be null. Without it, neither a checkbox tap nor a select-all click changes
     * a selection flag.
     */
    public interface GroupActionListener {
        /**
         * No checked value is passed and the adapter never changes photo.isSelected itself, so the
         * receiver must update the flag and refresh the list.
         */
        void onChildChecked(ImageInfo photo, CompressGroup group);

        /**
         * Receives the whole group; the receiver decides whether to select or clear it, for
         * example by calling isAllSelected.
         */
        void onSelectAllClick(CompressGroup group);
    }

    // 全选点击事件
    private class SelectAllClickListener implements View.OnClickListener {
        final Object group;
        final GroupItemBinding binding;

        SelectAllClickListener(GroupItemBinding binding, Object group) {
            this.group = group;
            this.binding = binding;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSelectAllClick((CompressGroup) group);
            }
        }
    }

    // 定义子项点击监听
    private class ChildClickListener implements View.OnClickListener {
        final ImageInfo photo;

        ChildClickListener(ImageInfo photo) {
            this.photo = photo;
        }

        @Override
        public void onClick(View v) {
            GalleryPreviewActivity.startGalleryPreviewActivity(context, photo, null);
        }
    }

    // 定义选中监听
    private class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {

        final CheckboxItemBinding binding;
        final ImageInfo photo;
        final CompressGroup photoGroup;

        ChildCheckListener(CheckboxItemBinding binding, ImageInfo photo, CompressGroup photoGroup) {
            this.binding = binding;
            this.photo = photo;
            this.photoGroup = photoGroup;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The isChecked argument is not forwarded; the receiver works from the photo's own
            // fields.
            if (listener != null) listener.onChildChecked(photo, photoGroup);
        }
    }

    /**
     * Counts the selected items that are not compressed, then adds every compressed item. The two
     * loops never count the same item twice, because they split on isCompressed. For example, with
     * 4 items, 1 of them compressed and the other 3 selected, the count is 3 + 1 = 4, which equals
     * the size, so the result is true. With one of those 3 unselected it is 3, so false. An empty
     * group gives 0 == 0, which is true.
     */
    public static boolean isAllSelected(CompressGroup group) {
        int count = 0;
        for (ImageInfo it : group.items) {
            if (it.isSelected && !it.isCompressed) {
                count++;
            }
        }

        for (ImageInfo it : group.items) {
            if (it.isCompressed) {
                count++;
            }
        }
        return count == group.items.size();
    }

}
