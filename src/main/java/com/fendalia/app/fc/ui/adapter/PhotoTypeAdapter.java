/*
 * Binds one row per similar-photo category: a type name, the total size, a four-column thumbnail
 * grid and a click handler that opens that category's photo list. Each bind gives the row's inner
 * RecyclerView a fresh layout manager and thumbnail adapter, while a single spacing decoration is
 * shared by all rows and added to each grid only once.
 */
package com.fendalia.app.fc.ui.adapter;

import pritania.sdk.entry.PhotoSimilarCategory;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.GeneratedBindingBase;
import com.mellenex.support.PhotoSimilarItem;
import com.mellenex.support.PhotoThumbAdapter;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import pritania.sdk.api.IPhotoSimilar;

public class PhotoTypeAdapter extends BaseBindingAdapter<PhotoSimilarCategory, GeneratedBindingBase> {

    /**
     * One instance shared by every grid; it uses the adapter's context to turn 8dp into pixels.
     */
    public final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            //为每个item的右边和底边添加8dp的margin
            outRect.right = DensityUtils.dp2px(context, 8.0F);
            outRect.bottom = DensityUtils.dp2px(context, 8.0F);
        }
    };

    /**
     * Source key passed on to the photo list screen as intent_key_from.
     */
    public final String fromKey;

    public PhotoTypeAdapter(Context context, String fromKey, ArrayList list) {
        super(list, context);
        this.fromKey = fromKey;
    }

    @Override
    public final void bindItem(ViewDataBinding binding, Object item, int pos) {
        GeneratedBindingBase viewBinding = (GeneratedBindingBase) binding;
        PhotoSimilarCategory categoryEntry = (PhotoSimilarCategory) item;

        // Maps each known similarity type to its label string; any other type, including null,
        // shows the generic other label.
        IPhotoSimilar.SimilarType photoType = categoryEntry.similarType;
        if (photoType == IPhotoSimilar.SimilarType.BEAUTIFY_PHOTO) {
            viewBinding.tvType.setText(R.string.txt_photo_type_beautify_photo);
        } else if (photoType == IPhotoSimilar.SimilarType.CONTINUOUS_SHOOTING) {
            viewBinding.tvType.setText(R.string.txt_photo_type_continuous_shooting);
        } else if (photoType == IPhotoSimilar.SimilarType.MORE_SHOOTING) {
            viewBinding.tvType.setText(R.string.txt_photo_type_more_shooting);
        } else if (photoType == IPhotoSimilar.SimilarType.BLUR) {
            viewBinding.tvType.setText(R.string.txt_photo_type_blur);
        } else if (photoType == IPhotoSimilar.SimilarType.DARK_BRIGHT) {
            viewBinding.tvType.setText(R.string.txt_photo_type_dark_bright);
        } else if (photoType == IPhotoSimilar.SimilarType.SIMPLE) {
            viewBinding.tvType.setText(R.string.txt_photo_type_simple);
        } else if (photoType == IPhotoSimilar.SimilarType.SNAPSHOT) {
            viewBinding.tvType.setText(R.string.txt_photo_type_snapshot);
        } else {
            viewBinding.tvType.setText(R.string.txt_photo_type_other);
        }
        // The size text comes from the category total, not from summing the items.
        viewBinding.tvSize.setText(FormatUtils.formatTrashSize(categoryEntry.totalSize));

        CopyOnWriteArrayList<PhotoSimilarItem> allItems = categoryEntry.getAllItems();

        View view = viewBinding.itemLayout;
        Context context = this.context;
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // the previous category's thumbnails.
        PhotoGridLayoutManager manager = new PhotoGridLayoutManager(context);
        RecyclerView recyclerView = viewBinding.recyclerView;
        recyclerView.setLayoutManager(manager);
        // The decoration is added only when none is present; adding it on every bind would stack
        // the 8dp offsets each time a recycled row is rebound.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        int count = categoryEntry.count;
        // The thumbnail adapter gets all items plus the category's count field.
        PhotoThumbAdapter similarPhotoAdapter = new PhotoThumbAdapter(allItems, count, context);
        recyclerView.setAdapter(similarPhotoAdapter);
        // The whole item layout opens the category's photo list.
        view.setOnClickListener(new PhotoTypeClickListener(PhotoTypeAdapter.this, categoryEntry));
    }

    @Override
    public final int getLayoutRes(int viewType) {
        return R.layout.layout_photo_type;
    }
}
