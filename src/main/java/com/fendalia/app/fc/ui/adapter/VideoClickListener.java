/*
 * Forwards a tap on a video row's select box to the adapter's OnItemClickListener, passing the
 * row's LoadState. The listener is read at click time, and when none is set the tap is ignored.
 */
package com.fendalia.app.fc.ui.adapter;

import android.view.View;

import com.mellenex.support.LoadState;
import com.mellenex.support.VideoItem;

class VideoClickListener implements View.OnClickListener {
    public final LoadState group;
    public final VideoItem video;
    public final VideoAdapter adapter;

    public VideoClickListener(VideoAdapter adapter, VideoItem video, LoadState group) {
        this.adapter = adapter;
        this.video = video;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        VideoAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {

            VideoItem videoItem = this.video;
            boolean selected = videoItem.video.isSelected;

            listener.onItemClick(this.group);
        }
    }
}
