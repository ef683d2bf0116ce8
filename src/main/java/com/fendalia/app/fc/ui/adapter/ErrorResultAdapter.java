/*
 * Shows scan problems as section headers, each followed by its cards, stored in one flat list
 * where a String is a header and a ListItem is a card. addItem and removeItem keep each section's
 * cards between its header and the next header, and drop a header once its last card goes. Binding
 * picks the layout by element type, fills each card and gives its ignore and solve buttons
 * handlers that carry the bound position.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.mellenex.support.AdapterClickListener;
import com.mellenex.support.ListItem;
import com.mellenex.support.PageVisibilityListener;
import com.fendalia.app.fc.model.data.virus.ClipboardVirus;
import com.fendalia.app.fc.model.data.virus.InstalledAppVirus;
import com.fendalia.app.fc.model.data.virus.UsbDebugVirus;

import java.util.LinkedList;

public class ErrorResultAdapter extends RecyclerView.Adapter {

    public final LinkedList items;
    public final Context context;
    public PageVisibilityListener listener;

    public ErrorResultAdapter(Context context) {
        this.context = context;
        items = new LinkedList();
    }

    /**
     * A known section gets the entry after its last card: with [A, e1, e2, B, e3], adding e4 to A
     * inserts at index 3. A new section is appended as its header, then the entry.
     */
    public final void addItem(String section, ListItem errorEntry) {
        if (this.items.contains(section)) {
            int index = indexOfItem(section);
            items.add(index, errorEntry);
            return;
        }
        this.items.add(section);
        this.items.add(errorEntry);
    }

    /**
     * Returns the index just past the section's last card, which is the next header's index or the
     * list size, or -1 when the header is directly followed by another header or by the end of the
     * list.
     */
    public final int indexOfItem(String section) {
        int index = this.items.indexOf(section) + 1;
        if (index >= this.items.size() || items.get(index) instanceof String) {
            return -1;
        }

        while (index < this.items.size() && !(items.get(index) instanceof String)) {
            index++;
        }
        return index;
    }

    /**
     * Removes the card and, if that left its section with no cards, the header too, then tells
     * RecyclerView which rows went and rebinds every row after them.
     */
    public final void removeItem(String section, ListItem item) {
        int index = this.items.indexOf(item);
        // item not found
        if (index == -1) {
            return;
        }
        this.items.remove(item);

        // With [A, e1, B, e2] minus e1, index is 1 and A is left empty, so rows 0 and 1 are
        // reported removed and rows 0 to 1 of [B, e2] are rebound.
        if (indexOfItem(section) == -1) {
            this.items.remove(section);
            notifyItemRangeRemoved(index - 1, 2);
            notifyItemRangeChanged(index - 1, this.items.size() - index + 1);

        } else {
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, this.items.size() - index);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Type 1 is a header and type 2 a card; onCreateViewHolder and onBindViewHolder both rely on
     * these two values.
     */
    @Override
    public final int getItemViewType(int position) {
        if (items.get(position) instanceof String) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutRes = viewType == 1
                ? R.layout.item_virus_result_error_category
                : R.layout.item_virus_result_error_card;
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);

        return new ErrorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ErrorViewHolder viewHolder = (ErrorViewHolder) holder;
        int viewType = getItemViewType(position);

        if (viewType == 1) {
            String section = (String) items.get(position);
            TextView tv = (TextView) viewHolder.itemView;
            tv.setText(section);
            return;
        }

        ListItem errorEntry = (ListItem) this.items.get(position);
        ImageView iconView = viewHolder.itemView.findViewById(R.id.iv_error_icon);
        TextView titleView = viewHolder.itemView.findViewById(R.id.tv_error_title);
        TextView descView = viewHolder.itemView.findViewById(R.id.tv_error_desc);
        Drawable iconDrawable = errorEntry.getIcon();

        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        } else {
            iconView.setImageResource(R.mipmap.icon_virus_default);
        }

        titleView.setText(errorEntry.getTitle());
        descView.setText(errorEntry.getDescription());

        // Installed-app entries get the uninstall label and show their virus type; every other
        // entry gets the generic solve label. The ignore button is made visible on both paths.
        if (errorEntry instanceof InstalledAppVirus) {
            InstalledAppVirus virusEntry = (InstalledAppVirus) errorEntry;
            viewHolder.itemView.findViewById(R.id.risk_result_ignore).setVisibility(View.VISIBLE);
            TextView solveView = viewHolder.itemView.findViewById(R.id.risk_result_solve);
            solveView.setText(R.string.txt_virus_uninstall);
            TextView virusTypeView = viewHolder.itemView.findViewById(R.id.risk_virus_category);
            virusTypeView.setText(virusEntry.getVirusTypeLabel());
        } else {
            TextView solveView = viewHolder.itemView.findViewById(R.id.risk_result_solve);
            solveView.setText(R.string.txt_virus_solve);
            viewHolder.itemView.findViewById(R.id.risk_result_ignore).setVisibility(View.VISIBLE);
        }

        // Clipboard and USB debugging entries show an empty category label.
        if (errorEntry instanceof ClipboardVirus) {
            TextView virusTypeView = viewHolder.itemView.findViewById(R.id.risk_virus_category);
            virusTypeView.setText(R.string.txt_empty);
        }

        if (errorEntry instanceof UsbDebugVirus) {
            TextView virusTypeView = viewHolder.itemView.findViewById(R.id.risk_virus_category);
            virusTypeView.setText(R.string.txt_empty);
        }

        View ignoreView = viewHolder.itemView.findViewById(R.id.risk_result_ignore);
        // Action code 0 marks ignore and 1 marks solve; the stored position is why removeItem
        // rebinds the rows after a removal.
        ignoreView.setOnClickListener(new AdapterClickListener(ErrorResultAdapter.this, errorEntry, position, 0));

        View solveView = viewHolder.itemView.findViewById(R.id.risk_result_solve);
        solveView.setOnClickListener(new AdapterClickListener(ErrorResultAdapter.this, errorEntry, position, 1));
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder {
        public ErrorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
