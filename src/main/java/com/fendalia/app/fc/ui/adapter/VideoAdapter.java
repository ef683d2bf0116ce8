/*
 * Binds a flat list of LoadState entries as a two-level video cleanup list. Each entry's
 * retryCount picks its view type: 0 gives a category header and 1 gives a video row. Headers
 * derive their check icon and their selected/total size text from the category's videos. Video
 * rows show a thumbnail, title, size, duration and modification date. Taps on a row's select box
 * go through VideoClickListener to the listener field, and taps on a header's check go to
 * SelectAllClickListener.
 */
package com.fendalia.app.fc.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mellenex.support.CleanItemBindingBase;
import com.mellenex.support.DensityUtils;
import com.mellenex.support.LoadState;
import com.mellenex.support.RoundedCornersTransform;
import com.mellenex.support.SelectAllClickListener;
import com.mellenex.support.VideoCategoryModel;
import com.mellenex.support.VideoChildBinding;
import com.mellenex.support.VideoItem;
import com.fendalia.app.base.BaseBindingAdapter;

import java.util.ArrayList;

public class VideoAdapter extends BaseBindingAdapter<LoadState, ViewDataBinding> {

    /**
     * Set by the owner; VideoClickListener does nothing while it is null.
     */
    public OnItemClickListener listener;

    public VideoAdapter(ArrayList<LoadState> items, Context context) {
        super(items, context);
    }

    @Override
    public final void bindItem(ViewDataBinding viewBinding, Object item, int position) {
        LoadState group = (LoadState) item;
        // Header rows and video rows are told apart by the binding's class.
        if (viewBinding instanceof CleanItemBindingBase) {
            CleanItemBindingBase headerBinding = (CleanItemBindingBase) viewBinding;
            VideoCategoryModel category = group.request;
            // The arrow icon follows the entry's cancelled flag.
            headerBinding.arrow.setImageResource(group.cancelled ? R.mipmap.icon_arrow_open : R.mipmap.icon_arrow_close);
            // A null cover, or any exception while reading it, falls back to the default video
            // icon.
            try {
                Drawable coverDrawable = category.cover;
                if (coverDrawable != null) {
                    headerBinding.icon.setImageDrawable(coverDrawable);
                } else {
                    headerBinding.icon.setImageResource(R.mipmap.icon_video);
                }
            } catch (Exception e) {
                headerBinding.icon.setImageResource(R.mipmap.icon_video);
            }
            headerBinding.name.setText(category.categoryName);
            headerBinding.check.setVisibility(View.VISIBLE);

            // An all-selected category skips the scan and shows total/total.
            if (category.allSelected) {
                headerBinding.check.setImageResource(R.mipmap.icon_checked);
                headerBinding.size.setText(String.format("%s/%s",
                        FormatUtils.formatTrashSize(category.totalSize),
                        FormatUtils.formatTrashSize(category.totalSize)));
            } else {
                ArrayList<VideoItem> videos = category.videos;
                if (videos != null && videos.size() > 0) {
                    int selectedCount = 0;
                    long selectedSize = 0;

                    // Counts the selected videos and sums their sizes. For example, 2 of 5
                    // selected gives the part-checked icon and the text selected size/total size.
                    for (VideoItem videoEntry : videos) {
                        if (videoEntry.video.isSelected) {
                            selectedCount++;
                            selectedSize += videoEntry.video.size;
                        }
                    }
                    // All selected gives checked, none selected gives unchecked, and anything in
                    // between gives part-checked.
                    if (selectedCount == videos.size()) {
                        headerBinding.check.setImageResource(R.mipmap.icon_checked);
                    } else if (selectedCount == 0) {
                        headerBinding.check.setImageResource(R.mipmap.icon_unchecked);
                    } else {
                        headerBinding.check.setImageResource(R.mipmap.icon_part_checked);
                    }
                    headerBinding.size.setText(String.format("%s/%s",
                            FormatUtils.formatTrashSize(selectedSize),
                            FormatUtils.formatTrashSize(category.totalSize)));

                } else {
                    // With no video list, the text falls back to total/total.
                    headerBinding.size.setText(String.format("%s/%s",
                            FormatUtils.formatTrashSize(category.totalSize),
                            FormatUtils.formatTrashSize(category.totalSize)));
                }
            }
            // The check view's selected state follows only allSelected, even when the icon shows
            // part-checked.
            headerBinding.check.setSelected(category.allSelected);
            headerBinding.check.setOnClickListener(new SelectAllClickListener(this, category, 2, group));
        } else if (viewBinding instanceof VideoChildBinding) {
            VideoChildBinding contentBinding = (VideoChildBinding) viewBinding;
            VideoItem videoItem = group.result;

            // The badge is hidden first, and ThumbnailLoadListener shows it again only when this
            // row's thumbnail is ready.
            contentBinding.badge.setVisibility(View.GONE);

            // 加载缩略图
            Context context = this.context;
            // Requests a 64x48dp bitmap that is center-cropped, then given rounded corners of 8,
            // and cached on disk, with the video icon as placeholder.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_video)
                    .override(
                            DensityUtils.dp2px(context, 64.0f),
                            DensityUtils.dp2px(context, 48.0f)
                    )
                    .transform(new CenterCrop(), new RoundedCornersTransform(8))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // 设置加载监听器
            ThumbnailLoadListener loadListener = new ThumbnailLoadListener(contentBinding);
            Glide.with(context)
                    .load(videoItem.video.iconPath)
                    .apply(options)
                    .listener(loadListener)
                    .into(contentBinding.thumbnail);

            // 其他信息
            VideoInfo videoInfo = videoItem.video;
            contentBinding.titleText.setText(videoInfo.title);

            contentBinding.selectBox.setVisibility(View.VISIBLE);
            contentBinding.selectBox.setSelected(videoInfo.isSelected);
            // Taps on the select box are forwarded through VideoClickListener; selection is not
            // toggled here.
            contentBinding.selectBox.setOnClickListener(new VideoClickListener(this, videoItem, group));
            String formatSize = FormatUtils.formatTrashSize(videoInfo.size);
            contentBinding.sizeText.setText(formatSize);

            // Dividing by 1000 gives whole seconds, which repeated division by 60 splits into
            // zero-padded two-digit fields. For 3725000: 3725 gives seconds 05, 62 gives minutes
            // 02, and 1 gives hours 01, so the text is 01:02:05.
            long duration = videoInfo.duration / 1000L;
            String seconds;
            String minute;
            String hour;
            // A value below 1000, including zero and negatives, shows as 00:00:01.
            if (duration > 0L) {
                if (duration % 60L >= 10L) {
                    seconds = "";
                } else {
                    seconds = "0";
                }
                seconds = seconds + duration % 60L;
                duration /= 60L;
                // When a higher unit comes out as zero, it and every unit above it are filled with
                // 00.
                if (duration > 0L) {
                    if (duration % 60L >= 10L) {
                        minute = "";
                    } else {
                        minute = "0";
                    }
                    minute = minute + duration % 60L;
                    duration /= 60L;
                    if (duration > 0L) {
                        if (duration % 60L >= 10L) {
                            hour = "";
                        } else {
                            hour = "0";
                        }
                        hour = hour + duration % 60L;
                    } else {
                        hour = "00";
                    }
                } else {
                    minute = "00";
                    hour = "00";
                }
            } else {
                seconds = "01";
                minute = "00";
                hour = "00";
            }
            contentBinding.durationText.setText(hour + ":" + minute + ":" + seconds);
            // lastModified is formatted with the date, the year and the time of day in the
            // device's locale.
            String modifiedTime = DateUtils.formatDateTime(
                    this.context,
                    videoItem.lastModified,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME
            );
            contentBinding.dateText.setText(modifiedTime);
        }
    }

    @Override
    public final int getLayoutRes(int viewType) {
        // View type 1 uses the level-2 video layout; 0 and any other type use the level-1 header
        // layout.
        if (viewType == 0) return R.layout.item_scan_file_level1;
        else if (viewType == 1) return R.layout.item_video_clean_level2_layout;
        else return  R.layout.item_scan_file_level1;
    }

    @Override
    public final int getItemViewType(int position) {
        // retryCount doubles as the view type, and values other than 0 and 1 defer to the base
        // adapter.
        int type = items.get(position).retryCount;
        if (type == 0) return 0;
        else if (type == 1) return 1;
        else return super.getItemViewType(position);
    }

    public interface OnItemClickListener {
        /**
         * Receives the LoadState of the row whose select box was tapped.
         */
        void onItemClick(LoadState group);
    }
}
