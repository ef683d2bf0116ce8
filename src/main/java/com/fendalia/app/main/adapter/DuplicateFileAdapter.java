/*
 * Binds a tree list of duplicate files with four row types: a RepeatGroupModel group (type 0), a
 * node whose data is an ArrayList of files (type 1), and file leaves under either a list parent
 * (type 3) or another parent (type 2). getItemViewType picks the type from the tree item. getView
 * inflates the matching layout once and keeps its holder in the view tag, and bindData then fills
 * titles, sizes, tri-state checkboxes and arrows from the item's data. Checkbox and row taps go to
 * CheckClickDispatcher or FileClickDispatcher, each built with a numeric code and this adapter,
 * while selection is read from each file's isSelected flag.
 */
package com.fendalia.app.main.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileInfo;
import com.mellenex.support.CheckClickDispatcher;
import com.mellenex.support.FileClickDispatcher;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.SizeFormatter;
import com.mellenex.support.RepeatFileItem;
import com.mellenex.support.RepeatGroupModel;
import com.mellenex.support.RoundedCornersTransform;
import com.fendalia.app.fc.ui.FC7DuplicationFileActivity;
import com.fendalia.lib.widget.TreeListController;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * DuplicateFile adapter.
 */
public class DuplicateFileAdapter extends TreeNodeAdapter {

    /**
     * Context used for inflation, string resources, date formatting and thumbnail loading.
     */
    public final FC7DuplicationFileActivity activity;
    /**
     * Thumbnail size in pixels, converted once from 60dp by 73dp and passed to Glide's override so
     * decoded images fit the icon slot.
     */
    public final int thumbWidth;
    public final int thumbHeight;
    public OnFileSelectedListener listener;

    public DuplicateFileAdapter(FC7DuplicationFileActivity context) {
        super(context);
        new SimpleDateFormat("yyyy.MM.dd HH:mm");
        activity = context;
        thumbWidth = DensityUtils.dp2px(context, 60);
        thumbHeight = DensityUtils.dp2px(context, 73);
        int padding = DensityUtils.dp2px(context, 10);
    }

    /**
     * Must cover the four values 0 to 3 that getItemViewType returns.
     */
    @Override
    public final int getViewTypeCount() {
        return 4;
    }

    /**
     * Uses the low three bits of flags as the node kind. A leaf, or kind 2, becomes 3 when its
     * parent's data is an ArrayList and 2 otherwise. Kind 1 with ArrayList data becomes 1, and
     * everything else, including kind 1 with other data, becomes 0. For example, flags 0x9 give
     * kind 1, so a list node returns 1 while a RepeatGroupModel node returns 0.
     */
    @Override
    public final int getItemViewType(TreeListController.TreeItem item) {
        if (item.isLeaf() || (item.flags & 7) == 2) {
            // item.parent is read without a null check, so leaf rows need a parent.
            if (item.parent.data instanceof ArrayList) {
                return 3;
            }
            return 2;
        } else if ((item.flags & 7) == 1) {
            if (item.data instanceof ArrayList) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Types 0 and 1 share the group layout with its icon hidden, and types 2 and 3 share the file
     * layout.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent, TreeListController.TreeItem item) {
        int isExpand = getItemViewType(item);
        NodeViewHolder holder;

        if (convertView == null) {
            if (isExpand == 0 || isExpand == 1) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_duplicate_scan_file_level1, parent, false);
                holder = new ArrowHolder(convertView);
                holder.iconView.setVisibility(View.GONE);
                convertView.setTag(R.id.tag_convert, holder);
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_duplicate_clean_sub_item, parent, false);
                holder = new DuplicateFileHolder(convertView);
                convertView.setTag(R.id.tag_convert, holder);
            }
            // Node and level are set only when the view is created. A reused view keeps the holder
            // and level from its tag, so binding relies on convertView having been made for the
            // same view type.
            holder.node = item;
            holder.level = isExpand;
        } else {
            holder = (NodeViewHolder) convertView.getTag(R.id.tag_convert);
        }
        bindData(holder, item);
        return convertView;
    }

    /**
     * Branches on holder.level, the type recorded when the row was inflated, and casts data to the
     * model that type implies: RepeatGroupModel, an ArrayList of RepeatFileItem, or a single
     * RepeatFileItem.
     */
    @Override
    public final void bindData(NodeViewHolder holder, TreeListController.TreeItem currentItem) {
        Object data = currentItem.data;
        switch (holder.level) {
            case 0: {
                RepeatGroupModel model = (RepeatGroupModel) data;
                ArrowHolder viewHolder = (ArrowHolder) holder;
                // Expanded and collapsed groups get different backgrounds, and the arrow set below
                // follows the same state.
                if (currentItem.isExpanded()) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_white_15dp_top_right);
                } else {
                    viewHolder.itemView.setBackgroundResource(R.drawable.item_duplicate_file_bg);
                }
                // The title comes from the first file, so a group needs at least one item, since
                // get(0) throws on an empty list.
                String name = ((RepeatFileItem) model.items.get(0)).fileInfo.filename;
                viewHolder.titleView.setText(name);
                String size = SizeFormatter.format(model.totalSize);
                viewHolder.sizeView.setText(size);

                // Tri-state check against model.totalCount: all selected shows checked, none shows
                // unchecked, and anything between shows partial. With totalCount 3 and one
                // selected file the icon is partial and setSelected is false.
                int checkedCount = 0;
                for (RepeatFileItem item : (ArrayList<RepeatFileItem>) model.items) {
                    if (item.fileInfo.isSelected) {
                        checkedCount++;
                    }
                }
                int totalCount = model.totalCount;
                ImageView checkBox = viewHolder.checkBox;
                if (checkedCount == totalCount) {
                    checkBox.setImageResource(R.mipmap.icon_checked);
                    checkBox.setSelected(true);
                } else if (checkedCount == 0) {
                    checkBox.setImageResource(R.mipmap.icon_unchecked);
                    checkBox.setSelected(false);
                } else {
                    checkBox.setImageResource(R.mipmap.icon_part_checked);
                    checkBox.setSelected(false);
                }

                // Tag and listener are reset on every bind, so a recycled checkbox always refers
                // to the group it now shows. This row passes code 1, the list row passes 0 and
                // file rows pass 2.
                checkBox.setTag(model);
                checkBox.setOnClickListener(new CheckClickDispatcher(this, 1));

                int icon = R.mipmap.icon_arrow_close;
                if (currentItem.isExpanded()) {
                    icon = R.mipmap.icon_arrow_open;
                }

                viewHolder.arrowView.setImageResource(icon);

                break;
            }
            case 1: {
                ArrowHolder viewHolder = (ArrowHolder) holder;
                if (currentItem.isExpanded()) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_white_15dp_top_right);
                } else {
                    viewHolder.itemView.setBackgroundResource(R.drawable.item_duplicate_file_bg);
                }
                // One pass counts files, sums their sizes and counts the selected ones, so count
                // ends equal to items.size().
                ArrayList<RepeatFileItem> items = (ArrayList<RepeatFileItem>) data;
                int count = 0;
                long size = 0;
                int checkedSize = 0;
                for (RepeatFileItem item : items) {
                    count++;
                    size += item.fileInfo.size;
                    if (item.fileInfo.isSelected) {
                        checkedSize++;
                    }
                }
                ImageView checkBox = viewHolder.checkBox;
                checkBox.setTag(items);
                checkBox.setOnClickListener(new CheckClickDispatcher(this, 0));

                // Appends a count placeholder to the string resource, so 4 files give the resource
                // text followed by (4).
                String name = activity.getString(R.string.txt_duplicate_file_recommend) + "(%d)";
                String title = String.format(name, count);
                viewHolder.titleView.setText(title);

                String sizeStr = SizeFormatter.format(size);
                viewHolder.sizeView.setText(sizeStr);
                // An empty list gives count 0 and checkedSize 0, which hits this first branch and
                // shows checked.
                if (checkedSize == count) {
                    checkBox.setImageResource(R.mipmap.icon_checked);
                    checkBox.setSelected(true);
                } else if (checkedSize == 0) {
                    checkBox.setImageResource(R.mipmap.icon_unchecked);
                    checkBox.setSelected(false);
                } else {
                    checkBox.setImageResource(R.mipmap.icon_part_checked);
                    checkBox.setSelected(false);
                }

                int icon = R.mipmap.icon_arrow_close;
                if (currentItem.isExpanded()) {
                    icon = R.mipmap.icon_arrow_open;
                }

                viewHolder.arrowView.setImageResource(icon);
                break;
            }
            case 2:
            case 3: {
                RepeatFileItem item = (RepeatFileItem) data;
                DuplicateFileHolder viewHolder = (DuplicateFileHolder) holder;
                // A tap anywhere on the row goes to FileClickDispatcher with code 5, this adapter
                // and the file.
                FileClickDispatcher clickListener = new FileClickDispatcher(5, this, item);
                viewHolder.itemView.setOnClickListener(clickListener);
                // The last child of its parent gets a different background from the plain white
                // used for the other children.
                if (currentItem.isLast()) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_white_15dp_bottom_right);
                } else {
                    viewHolder.itemView.setBackgroundResource(R.color.white);
                }

                // Joins directory and name, so /sdcard/DCIM and a.jpg give /sdcard/DCIM/a.jpg. The
                // result is both the shown title and the Glide source.
                String filePath = item.fileInfo.path + File.separator + item.fileInfo.filename;
                viewHolder.titleView.setText(filePath);
                boolean isSelect = item.fileInfo.isSelected;
                ImageView checkBox = viewHolder.checkBox;
                // The checkbox reflects fileInfo.isSelected, while markView below follows the
                // separate item.checked flag.
                checkBox.setSelected(isSelect);
                checkBox.setTag(item);

                String size = SizeFormatter.format(item.fileInfo.size);
                viewHolder.sizeView.setText(size);
                // The size variable is reused for the modification time, formatted with date, year
                // and time in the device locale.
                size = DateUtils.formatDateTime(activity, item.fileInfo.modifyTime,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
                viewHolder.createTimeView.setText(size);
                viewHolder.checkBox.setOnClickListener(new CheckClickDispatcher(this, 2));
                int visibility = item.checked ? View.VISIBLE : View.GONE;
                viewHolder.markView.setVisibility(visibility);

                // Decodes at thumbWidth by thumbHeight, center-crops, then applies
                // RoundedCornersTransform(4), showing the default file icon until loading ends.
                Glide.with(activity).load(filePath)
                        .apply(new RequestOptions().override(thumbWidth, thumbHeight)
                                .placeholder(R.mipmap.icon_file_default)
                                .transform(new CenterCrop(), new RoundedCornersTransform(4)))
                        .into(viewHolder.iconView);
                break;
            }
        }
    }

    /**
     * File row holder that adds the duplicate mark and the modification-time view. findViewById
     * leaves a field null when the layout lacks that id.
     */
    public static class DuplicateFileHolder extends NodeViewHolder {
        public final ImageView markView;
        public final TextView createTimeView;

        public DuplicateFileHolder(View view) {
            super(view);
            markView = view.findViewById(R.id.iv_mark);
            createTimeView = view.findViewById(R.id.tvCreateTime);
        }
    }

    public interface OnFileSelectedListener {
        void onFileSelected(RepeatFileItem item);
    }

    @Override
    public final int getItemLayout() {
        return R.layout.item_scan_file_level1;
    }

    @Override
    public final int getSubItemLayout() {
        return R.layout.item_duplicate_clean_sub_item;
    }

    @Override
    public final NodeViewHolder createHolder(View convertView) {
        return new DuplicateFileHolder(convertView);
    }
}
