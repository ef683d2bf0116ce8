/*
 * Builds square thumbnail cells in code and binds them from a list of similar-photo items.
 * onCreateViewHolder makes a FrameLayout holding an image and a full-size overlay label.
 * onBindViewHolder loads the photo with Glide and shows the label only on the last shown cell.
 * totalCount is passed apart from items, so the "+N" figure can count photos that the list does
 * not hold.
 */
package com.mellenex.support;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ludashi.clean.R;

import java.util.List;

/**
 * The thumbnail strip of one similar-photo category card: up to MAX_SHOWN photos; the last cell
 * shows "+N" when the category holds more. Cells are square, built in code.
 */
public class PhotoThumbAdapter extends RecyclerView.Adapter<PhotoThumbAdapter.Holder> {
    /**
     * Also fixes index 3 as the cell that may carry the overlay.
     */
    public static final int MAX_SHOWN = 4;
    public final List<PhotoSimilarItem> items;
    public final int totalCount;
    public final Context context;

    public PhotoThumbAdapter(List<PhotoSimilarItem> items, int totalCount, Context context) {
        this.items = items;
        this.totalCount = totalCount;
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView more;

        public Holder(FrameLayout root, ImageView image, TextView more) {
            super(root);
            this.image = image;
            this.more = more;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The side is a quarter of the parent's width, or of three quarters of the screen width
        // while the parent is unmeasured, minus 8dp, and never below 1px. With a 1080px screen and
        // an unmeasured parent, 1080*3/4 = 810 and 810/4 = 202, less 8dp.
        int size = Math.max(1, (parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels * 3 / 4) / MAX_SHOWN - DensityUtils.dp2px(context, 8.0F));
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView more = new TextView(parent.getContext());
        more.setGravity(Gravity.CENTER);
        more.setTextColor(Color.WHITE);
        // Half-transparent black keeps the photo visible behind the count.
        more.setBackgroundColor(0x80000000);
        root.addView(more, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(root, image, more);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PhotoSimilarItem item = items.get(position);
        Glide.with(context).load(item.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_photo_loading_bg, null))
                .into(holder.image);
        // With totalCount 10 the fourth cell reads "+6"; with totalCount 4 or less, rest is at
        // most 0 and the label stays hidden.
        int rest = totalCount - MAX_SHOWN;
        if (position == MAX_SHOWN - 1 && rest > 0) {
            holder.more.setText("+" + rest);
            holder.more.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the label is hidden explicitly or a reused cell could keep
            // an old count.
            holder.more.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // No more than four cells, and fewer when the list is shorter.
        return Math.min(MAX_SHOWN, items.size());
    }
}
