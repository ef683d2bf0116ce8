/*
 * Shows JunkCategoryItem rows in a RecyclerView, each inflated from item_junk_clean through data
 * binding. onBindViewHolder chooses between a spinner and the size text by the sign of the item's
 * size. The adapter reads the list it was given by position. A caller that changes a size must
 * notify the adapter before the row redraws.
 */
package com.mellenex.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalia.app.fc.ui.FC1JunkCleanActivity;
import com.ludashi.clean.R;


import java.util.List;

/**
 * Rows of the junk screen: category name, a spinner while its size is unknown (-1), then the size.
 */
public class JunkCategoryAdapter extends RecyclerView.Adapter<JunkCategoryAdapter.Holder> {
    /**
     * Kept as passed in, not copied; positions index this list directly.
     */
    public final List<JunkCategoryItem> items;
    public final FC1JunkCleanActivity activity;

    public JunkCategoryAdapter(List<JunkCategoryItem> items, FC1JunkCleanActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemJunkCleanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_junk_clean, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JunkCategoryItem item = items.get(position);
        ItemJunkCleanBinding binding = holder.binding;
        binding.nameText.setText(item.getName(binding.getRoot().getContext()));
        // Any negative size, such as the -1 used while scanning, shows the spinner and hides the
        // size text.
        if (item.size < 0) {
            binding.loading.setVisibility(View.VISIBLE);
            binding.sizeText.setVisibility(View.GONE);
        } else {
            binding.loading.setVisibility(View.GONE);
            binding.sizeText.setVisibility(View.VISIBLE);
            String[] parts = SizeFormatter.formatSizeParts(item.size);
            // The number part and the unit part are joined with no separator.
            binding.sizeText.setText(parts[0] + parts[1]);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemJunkCleanBinding binding;

        public Holder(ItemJunkCleanBinding binding) {
            // The binding's root becomes the holder's itemView.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
