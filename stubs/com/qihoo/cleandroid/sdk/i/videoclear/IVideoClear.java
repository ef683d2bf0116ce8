// Stand-in for the vendor cleaning SDK: the video finder, written from VideoCleanPresenter and ScanCallback.
package com.qihoo.cleandroid.sdk.i.videoclear;

import java.util.List;

public interface IVideoClear {
    void scan(ICallbackVideoScan callback);

    void cancelScan();

    /** The videos found by the last scan, one category per app or folder. */
    List<VideoCategory> getAppVideoList();

    void clear(List<VideoInfo> list, ICallbackVideoClear callback);

    void destroy();
}
