/*
 * Generic RecyclerView adapter over a list of models. onCreateViewHolder inflates the layout for
 * each view type into a BindingViewHolder, and onBindViewHolder hands that binding and its model
 * to bindItem. Each bound row gets an ItemClickListener that forwards clicks to itemClickListener.
 */
package com.fendalia.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.support.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<MODEL, ITEM extends ViewDataBinding> extends RecyclerView.Adapter {
    public final Context context;
    public final List<MODEL> items;

    public interface OnItemClickListener<MODEL, ITEM extends ViewDataBinding> {
        void onItemClick(BindingViewHolder<ITEM> h, int pos, MODEL item);
    }

    public OnItemClickListener<MODEL, ITEM> itemClickListener;

    public abstract void bindItem(ViewDataBinding binding, Object item, int pos);

    public abstract int getLayoutRes(int viewType);

    /**
     * @param items the list is modified in place by addItems and setItems, so it must be mutable
     */
    public BaseBindingAdapter(List<MODEL> items, Context context) {
        // A non-null list is kept as given, so the caller and the adapter share it; null starts an
        // empty list.
        this.items = items != null ? items : new ArrayList<MODEL>();
        this.context = context;
    }

    public final void addItems(List<MODEL> items) {
        int pos = this.items.size();
        this.items.addAll(items);
        // Inserts start at the old size: 5 items plus 3 new ones notify positions 5 to 7, and an
        // empty list notifies a range of 0.
        notifyItemRangeInserted(pos, items.size());
    }

    public final void setItems(List<MODEL> items) {
        // Passing the adapter's own list skips the clear, which would otherwise empty that list
        // before addAll copies it back.
        if (items != this.items) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder h = (BindingViewHolder) holder;
        // The holder's current adapter position is used instead of the position argument; a value
        // outside the list, such as -1 for no position, skips binding.
        if (h.getBindingAdapterPosition() < 0
                || h.getBindingAdapterPosition() >= items.size()) {
            return;
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        h.itemView.setOnClickListener(new ItemClickListener(this, h));
        MODEL item = items.get(h.getBindingAdapterPosition());
        bindItem(h.binding, item, h.getBindingAdapterPosition());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(viewType), parent, false);
        return new BindingViewHolder(view);
    }
}
