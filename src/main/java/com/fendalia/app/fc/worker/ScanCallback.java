/*
 * Receives video scan events from the clear SDK for a video-clean presenter. On a successful
 * finish it rebuilds the presenter's category list and total size from the SDK's per-app video
 * lists. It fills in missing durations by reading file metadata, gives each category the icon of
 * the installed app whose package matches its name, and sorts categories by id. It then posts a
 * main-thread task that reports the category count to the activity. Start and progress events are
 * only logged.
 */
package com.fendalia.app.fc.worker;

import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan;
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory;
import com.mellenex.support.SpanUtils;
import com.mellenex.support.VideoCategoryModel;
import com.mellenex.support.VideoItem;
import com.mellenex.support.VirusEntry;
import com.fendalia.lib.log.Logger;
import com.fendalia.lib.utils.InstalledAppManager;
import com.fendalia.lib.utils.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视频扫描回调
 */
class ScanCallback implements ICallbackVideoScan {
    public final VideoCleanPresenter presenter;

    public ScanCallback(VideoCleanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStart() {
        Logger.debugJoined("VideoClear", "开始扫描");
    }

    @Override
    public final void onProgress(int scannedFileNum, int foundRubbishSize, String currentScanPath) {
        Logger.debugJoined("VideoClear", currentScanPath);
    }

    @Override
    public final void onFinished(int resultCode) {
        Logger.debugJoined("VideoClear", SpanUtils.concatInt("onFinished,resultCode:", resultCode));
        // Only resultCode 1 counts as success; any other code leaves the previous categories and
        // total untouched and posts nothing.
        if (resultCode == 1) {
            if (presenter.videoClear != null) {
                List<VideoCategory> appVideoList = presenter.videoClear.getAppVideoList();

                // Cleared before refilling so repeated scans do not pile up categories; totalSize
                // likewise restarts at 0 and adds each SDK category's totalSize.
                presenter.categories.clear();
                presenter.totalSize = 0;
                for (VideoCategory model : appVideoList) {
                    VideoCategoryModel item = new VideoCategoryModel(model);
                    for (VideoItem video : item.videos) {
                        // 读取文件修改时间，结果未使用
                        String path = video.video.path;
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            file.lastModified();
                        }
                        // A duration of 0 means unknown, so it is read from playPath as a
                        // millisecond string. Any failure while reading, releasing or parsing
                        // leaves it at 0. For example, an unreadable file stays at 0 instead of
                        // aborting the scan.
                        if (video.video.duration == 0) {
                            String videoPath = video.video.playPath;
                            long videoDuration = 0;
                            try {
                                MediaMetadataRetriever mediaPlayer = new MediaMetadataRetriever();
                                String duration = "";
                                try {
                                    mediaPlayer.setDataSource(videoPath);
                                    duration = mediaPlayer.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                } catch (Throwable ignored) {
                                } finally {
                                    try {
                                        mediaPlayer.release();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                if (!TextUtils.isEmpty(duration)) {
                                    videoDuration = Long.parseLong(duration);
                                }
                            } catch (Exception ignored) {
                            }
                            video.video.duration = videoDuration;
                        }
                        // 加载视频对应图标
                        InstalledAppManager appManager = InstalledAppManager.getInstance();
                        // Fetches the installed-app list when the manager has none cached yet.
                        if (appManager.apps == null) {
                            appManager.getApps();
                        }
                        List<VirusEntry> installedAppInfos = appManager.apps;
                        Drawable coverDrawable = null;
                        for (VirusEntry appInfo : installedAppInfos) {
                            // Matches the category name to a package name and treats two nulls as
                            // a match. The first match's icon becomes the cover, and no match
                            // leaves it null. Only the category is checked, so every video in a
                            // category yields the same cover.
                            if (item.categoryName == appInfo.packageName
                                    || (item.categoryName != null && item.categoryName.equals(appInfo.packageName))) {
                                coverDrawable = appInfo.icon;
                                break;
                            }
                        }
                        item.cover = coverDrawable;
                        if (item.cover == null) {
                            item.cover = null;
                        }
                    }

                    presenter.totalSize += model.totalSize;
                    presenter.categories.add(item);
                }

                ArrayList<VideoCategoryModel> categories = presenter.categories;
                // Sorts the presenter's own list in place, so the result screen later sees
                // categories in ascending categoryId order.
                Collections.sort(categories, new CategoryOrderComparator());

                if (categories != null) {
                    Logger.debugJoined("VideoClear", "onFinished,mCategoryList.size():" + categories.size());
                } else {
                    Logger.debugJoined("VideoClear", "onFinished,mCategoryList:null");
                }

                // Reporting to the activity touches views, so it is posted to the main thread.
                ThreadUtils.runOnMainThread(new ScanCountTask(this));
            }
        }
    }
}
