/*
 * Reacts to the outcome of one video row's thumbnail load. The row's badge, which VideoAdapter
 * hides before the load starts, is shown only when the image arrives.
 */
package com.fendalia.app.fc.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.mellenex.support.ImageLoadListener;
import com.mellenex.support.VideoChildBinding;

class ThumbnailLoadListener implements ImageLoadListener<Drawable> {
    /**
     * The binding captured when the load began; the badge it changes belongs to that row.
     */
    public final VideoChildBinding holder;

    public ThumbnailLoadListener(VideoChildBinding holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e) {
        // 缩略图加载失败时，不处理角标
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource) {
        // 缩略图加载成功时，显示角标
        holder.badge.setVisibility(View.VISIBLE);
        return false;
    }
}
