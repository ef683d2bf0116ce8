// Stand-in for the vendor cleaning SDK: one video file, written from its callers (VideoItem, VideoAdapter, ScanCallback).
package com.qihoo.cleandroid.sdk.i.videoclear;

public class VideoInfo {
    public String path;
    /** Path to play or read metadata from (the same file here). */
    public String playPath;
    public String title;
    public long size;
    /** Duration in ms; 0 when unknown. */
    public long duration;
    public boolean isSelected;
    /** Path of a picture to show for the video (the video itself; Glide takes a frame). */
    public String iconPath;
    public long modifyTime;
}
