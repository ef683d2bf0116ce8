/*
 * Video lifecycle listener for native ads that adds nothing to the base class's handling of video
 * end.
 */
package com.fendalia.app.ad.factory.item;

import com.google.android.gms.ads.VideoController;

class VideoCallback extends VideoController.VideoLifecycleCallbacks {

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
