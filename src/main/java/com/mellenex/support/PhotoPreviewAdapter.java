/*
 * List adapter that binds each RecycleBinEntity to an ItemPhotoPreviewBinding by loading the
 * entity's recycleBinPath into the row's image with Glide. Every row uses one layout, and the
 * constructor passes the list and context to the base class.
 */
package com.mellenex.support;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.content.Context;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.List;

public class PhotoPreviewAdapter extends BaseBindingAdapter<RecycleBinEntity, ItemPhotoPreviewBinding> {
    public PhotoPreviewAdapter(List<RecycleBinEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        // Both casts assume the binding and item are this adapter's own types; anything else
        // throws ClassCastException.
        ItemPhotoPreviewBinding itemBasePhotoPreviewBinding = (ItemPhotoPreviewBinding) viewDataBinding;
        RecycleBinEntity recycleBinEntity = (RecycleBinEntity) obj;
        // Glide loads recycleBinEntity.recycleBinPath into the item's image view. The mipmap
        // drawable is resolved with a null theme.
        Context context = this.context;
        // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache, so a load that
        // misses the memory cache decodes the file again. The placeholder shows until the load
        // finishes.
        Glide.with(context).load(recycleBinEntity.recycleBinPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_photo_loading_bg, null))
                .into(itemBasePhotoPreviewBinding.image);
    }

    @Override
    public final int getLayoutRes(int i) {
        // Returns the same layout for every position, so the position argument is ignored.
        return R.layout.item_photo_preivew;
    }
}
