// Stand-in for the vendor cleaning SDK: videos of one app or folder, written from VideoCategoryModel.
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.ArrayList;
import java.util.List;

public class VideoCategory {
    public int id;
    /** The owning app's package name when known, else the folder name. */
    public String name;
    public boolean isAllSelected;
    public long totalSize;
    public int selectedCount;
    public List<VideoInfo> videoList = new ArrayList<>();
}
