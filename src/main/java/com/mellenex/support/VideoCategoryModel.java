/*
 * Copies one video category's id, name, selection state, total size and selected count into a
 * mutable model and wraps each of its videos as a VideoItem. Neither constructor sets the cover
 * drawable, so it stays null.
 */
package com.mellenex.support;

import android.graphics.drawable.Drawable;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoCategoryModel {
    public int categoryId = 0;
    public String categoryName;
    /**
     * Owned by this model and filled from the category, not shared with it.
     */
    public final ArrayList<VideoItem> videos = new ArrayList<>();
    public long totalSize = 0;
    public boolean allSelected = false;
    public int selectedCount = 0;
    public Drawable cover = null;

    public VideoCategoryModel() {
        videos.clear();
    }

    public VideoCategoryModel(VideoCategory category) {
        this.categoryId = category.id;
        this.categoryName = category.name;
        this.allSelected = category.isAllSelected;
        this.totalSize = category.totalSize;
        this.selectedCount = category.selectedCount;
        List<VideoInfo> videoList = category.videoList;
        // A null video list leaves the model with no videos instead of failing.
        if (videoList != null) {
            for (VideoInfo videoInfo : videoList) {
                videos.add(new VideoItem(videoInfo));
            }
        }
    }
}
