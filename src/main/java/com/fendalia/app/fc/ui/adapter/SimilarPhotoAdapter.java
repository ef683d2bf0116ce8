/*
 * Binds groups of similar photos into an expandable grid whose column count the caller chooses.
 * The similarity type is fixed at construction and decides the layout: whether group headers show
 * a date, whether the best-shot badge can appear, and the cell height and margins. For
 * MORE_SHOOTING, the constructor reorders each group so that its best photo comes first. Each cell
 * gets a Glide thumbnail, a checkbox and listeners that hold that cell's PhotoSimilarItem.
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
import com.mellenex.support.ItemPhotoParentBinding;
import com.mellenex.support.JunkItemBindingBase;
import com.mellenex.support.PhotoGroup;
import com.mellenex.support.PhotoSimilarItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;

public class SimilarPhotoAdapter extends GridExpandableListAdapter {

    public final String from;
    public final IPhotoSimilar photoSimilar;
    /**
     * Fixed for the adapter's lifetime, so every group and cell takes the same layout branch.
     */
    public final IPhotoSimilar.SimilarType similarType;

    public SimilarPhotoAdapter(Context context,
                               CopyOnWriteArrayList<PhotoGroup> items,
                               int column,
                               IPhotoSimilar photoSimilar,
                               IPhotoSimilar.SimilarType similarType,
                               String from) {
        super(items, column, context);
        this.photoSimilar = photoSimilar;
        this.similarType = similarType;
        // The reorder changes the caller's group lists in place, because group.items is swapped
        // directly.
        if (similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            // Move the best shot of each group to the front
            for (int i = 0; i < items.size(); i++) {
                PhotoGroup group = items.get(i);
                // If no photo is marked best, bestIndex stays 0 and the group keeps its order, and
                // only the first best photo found is moved. With [a, b, c] and c best, the swap
                // gives [c, b, a].
                int bestIndex = 0;
                for (int k = 0; k < group.items.size(); ++k) {
                    if (group.items.get(k).isBest) {
                        bestIndex = k;
                        break;
                    }
                }
                if (bestIndex != 0) {
                    Collections.swap(group.items, bestIndex, 0);
                }
            }
        }
        this.from = from;
    }

    @Override
    public final void bindGroupView(ViewBinding binding, Object groupItem, boolean isExpanded) {
        ItemPhotoParentBinding parentBinding = (ItemPhotoParentBinding) binding;
        PhotoGroup group = (PhotoGroup) groupItem;
        IPhotoSimilar.SimilarType beautify = IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO;
        TextView dateText = parentBinding.dateText;
        // Only BEAUTIFY_PHOTO, MORE_SHOOTING and CONTINUOUS_SHOOTING show a date, and group.time
        // is multiplied by 1000 before formatting. All other types hide the date view.
        if (similarType == beautify || similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING || similarType == IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING) {
            dateText.setText(DateFormatter.formatDate(group.time * 1000L));
        } else {
            dateText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void bindChildView(ViewBinding binding, Object childItem, Object groupItem) {
        JunkItemBindingBase childBinding = (JunkItemBindingBase) binding;
        PhotoSimilarItem photoSimilarItem = (PhotoSimilarItem) childItem;
        // The checkbox state and the divider's visibility both follow the item's selected flag.
        childBinding.checkBox.setChecked(photoSimilarItem.selected);
        childBinding.divider.setVisibility(photoSimilarItem.selected ? View.VISIBLE : View.GONE);
        // The badge depends on the item's own similarType, not the adapter's, and shows only on
        // the best photo of a MORE_SHOOTING group.
        if (photoSimilarItem.similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            childBinding.badge.setVisibility(photoSimilarItem.isBest ? View.VISIBLE : View.GONE);
        } else {
            childBinding.badge.setVisibility(View.GONE);
        }
        Context context = this.context;
        // Loads the image path with Glide's disk cache disabled and a loading placeholder,
        // center-cropped to fill the cell.
        Glide.with(context).load(photoSimilarItem.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_photo_loading_bg, null))
                .centerCrop()
                .into(childBinding.icon);
        // Listeners are recreated on each bind, so they refer to the item now shown in this
        // recycled cell.
        childBinding.checkBox.setOnCheckedChangeListener(new PhotoSelectListener(this, photoSimilarItem));
        childBinding.icon.setOnClickListener(new PhotoPreviewClickListener(this, photoSimilarItem));
    }

    @Override
    public final List<PhotoSimilarItem> getChildList(int i) {
        PhotoGroup group = (PhotoGroup) getGroup(i);
        // A missing group yields a new empty list rather than null.
        return group != null ? group.items : new ArrayList<>();
    }

    @Override
    public final ViewBinding createGroupBinding(ViewGroup parent) {
        return (ItemPhotoParentBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_photo_list_parent, parent, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final ViewBinding createChildBinding(BindingRow gridLayout) {
        return (JunkItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_photo_list_son, gridLayout, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public final LinearLayout.LayoutParams createChildLayoutParams() {
        LinearLayout.LayoutParams params;
        int margin;
        IPhotoSimilar.SimilarType beautify = IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO;
        Context context = this.context;
        IPhotoSimilar.SimilarType similarType = this.similarType;
        // The three date-showing types use 105dp cells with 4dp margins, and all other types use
        // shorter 84dp cells with 2dp margins.
        if (similarType == beautify || similarType == IPhotoSimilar.SimilarType.MORE_SHOOTING || similarType == IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING) {
            params = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(105.0f));
            margin = DensityUtils.dp2px(context, 4.0f);
        } else {
            params = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(84.0f));
            margin = DensityUtils.dp2px(context, 2.0f);
        }

        // Width 0 with weight 1 shares each row's width equally among its cells.
        params.weight = 1;
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.bottomMargin = margin;
        params.topMargin = margin;
        return params;
    }
}
