/*
 * Pairs a VideoInfo with the modification time of its playPath file, read once at construction; a
 * missing file gives 0.
 */
package com.mellenex.support;

import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo;

import java.io.File;

public class VideoItem {
    public final VideoInfo video;
    public final long lastModified;

    public VideoItem(VideoInfo videoInfo) {
        video = videoInfo;
        lastModified = new File(videoInfo.playPath).lastModified();
    }
}
