/*
 * Feeds a RecyclerView a flat list of TrashNode rows and picks one of two row layouts by node
 * level. onBindViewHolder fills each row according to its binding type. Group rows get name, size,
 * an expand arrow and a three-state check mark taken from the node's TrashInfo and, through
 * hasSelectedChild, from the "subList" in its bundle. File rows get the file name, size and a
 * Glide thumbnail. Check-box and row taps go to listener objects built on each bind, and file-row
 * clicks go to itemClickListener.
 */
package com.mellenex.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level RecyclerView adapter over TrashNode rows. Level-1 rows are groups with an expand
 * arrow (their children are inserted below them when opened); level-2 rows are files. A node's
 * check state is its TrashInfo.isSelected; a group whose info is unselected but has some selected
 * children shows the part-checked mark.
 */
public class AdapterBase extends RecyclerView.Adapter<ItemViewHolder> {
    public final ArrayList items;
    public final Context context;
    public OnItemClickListener itemClickListener;
    public CheckListener checkListener;

    public interface OnItemClickListener {
        void onItemClick(ItemViewHolder viewHolder, int position, Object data);
    }

    /** A row's check box was tapped; checked is the state it asks for. */
    public interface CheckListener {
        void onCheckChanged(TrashNode node, boolean checked);
    }

    public AdapterBase(ArrayList items, Context context) {
        // A null list becomes an empty one, so getItemCount and setData never see null.
        this.items = items != null ? items : new ArrayList();
        this.context = context;
    }

    /** Replaces the rows with the given top-level nodes, all collapsed. */
    public void setData(List list) {
        items.clear();
        if (list != null) {
            // Each node's selected flag is the expanded state the arrow shows; clearing it makes
            // new data appear collapsed.
            for (Object o : list) {
                ((TrashNode) o).selected = false;
            }
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Levels 0 and 1 use the group layout (type 0); level 2 and deeper use the file layout.
        return ((TrashNode) items.get(position)).level <= 1 ? 0 : 1;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_scan_file_level1 : R.layout.item_scan_file_level2;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final TrashNode node = (TrashNode) items.get(position);
        TrashInfo info = node.info;
        if (holder.item instanceof CleanItemBindingBase) {
            CleanItemBindingBase b = (CleanItemBindingBase) holder.item;
            b.name.setText(info.desc);
            b.size.setText(SizeFormatter.formatSize(info.size));
            b.icon.setImageResource(R.mipmap.icon_file_default);
            b.arrow.setImageResource(node.selected ? R.mipmap.icon_arrow_open : R.mipmap.icon_arrow_close);
            int mark;
            boolean checked;
            // The group's own flag wins. Otherwise a selected child gives the part-checked icon:
            // an unselected group with one selected subList entry shows part-checked, and with
            // none it shows unchecked.
            if (info.isSelected) {
                mark = R.mipmap.icon_checked;
                checked = true;
            } else {
                checked = false;
                mark = hasSelectedChild(info) ? R.mipmap.icon_part_checked : R.mipmap.icon_unchecked;
            }
            b.check.setImageResource(mark);
            b.check.setSelected(checked);
            // The checked value is captured now, at bind time, so it matches the mark shown in
            // this row.
            b.check.setOnClickListener(new ItemClickListener(this, node, checked, 0));
            if (node.children != null && !node.children.isEmpty()) {
                // Expands or collapses the group below this row.
                holder.itemView.setOnClickListener(new AdapterClickListener(this, node, holder.getBindingAdapterPosition(), 2));
            } else {
                // Clears a listener left from a group this recycled view showed before, so a
                // childless row ignores taps.
                holder.itemView.setOnClickListener(null);
            }
        } else if (holder.item instanceof BigFileItem) {
            BigFileItem b = (BigFileItem) holder.item;
            String path = info.path == null ? "" : info.path;
            // Shows the part after the last '/': "/sdcard/Movies/a.mp4" gives "a.mp4". With no
            // '/', lastIndexOf returns -1 and the whole path is shown; a null path shows empty.
            b.title.setText(path.substring(path.lastIndexOf('/') + 1));
            b.size.setText(SizeFormatter.formatSize(info.size));
            b.check.setSelected(info.isSelected);
            b.check.setOnClickListener(new ItemClickListener(this, node, info.isSelected, 1));
            Glide.with(context).load(path).apply(new RequestOptions().placeholder(R.mipmap.icon_file_default)
                    .error(R.mipmap.icon_file_default).centerCrop()).into(b.icon);
            final ItemViewHolder h = holder;
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // The position is read at click time because rows can move after binding. It
                    // is -1 once the row is removed, which is why the range is checked.
                    int pos = h.getBindingAdapterPosition();
                    if (pos >= 0 && pos < items.size()) {
                        itemClickListener.onItemClick(h, pos, items.get(pos));
                    }
                }
            });
        }
    }

    /**
     * True if any TrashInfo in the bundle's "subList" parcelable list is selected; a missing
     * bundle or list counts as none selected.
     */
    public static boolean hasSelectedChild(TrashInfo info) {
        if (info.bundle == null) {
            return false;
        }
        ArrayList subList = info.bundle.getParcelableArrayList("subList");
        if (subList == null) {
            return false;
        }
        for (Object o : subList) {
            if (((TrashInfo) o).isSelected) {
                return true;
            }
        }
        return false;
    }
}
