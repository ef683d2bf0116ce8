/*
 * Supplies similar-photo items to a BaseBindingAdapter, which inflates the preview layout for each
 * position and calls bindItem to put the item's file into that page's image view.
 */
package com.mellenex.support;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendalia.app.base.BaseBindingAdapter;
import com.ludashi.clean.R;

import java.util.List;

/** Pages of the similar-photo preview: one full-screen photo per page. */
public class PhotoPagerAdapter extends BaseBindingAdapter<PhotoSimilarItem, ItemPhotoPreviewBinding> {
    public PhotoPagerAdapter(List<PhotoSimilarItem> list, Context context) {
        super(list, context);
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        // The base class passes the binding and the item untyped, so both are cast back to this
        // adapter's types.
        ItemPhotoPreviewBinding binding = (ItemPhotoPreviewBinding) viewDataBinding;
        PhotoSimilarItem item = (PhotoSimilarItem) obj;
        // Disk caching is off, so a page decodes its full photo again each time it binds, and the
        // loading drawable shows until Glide is done.
        Glide.with(context).load(item.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_photo_loading_bg, null))
                .into(binding.image);
    }

    @Override
    public final int getLayoutRes(int i) {
        return R.layout.item_photo_preivew;
    }
}
