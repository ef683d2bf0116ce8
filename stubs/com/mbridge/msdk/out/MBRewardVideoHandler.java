// Stand-in for Mintegral SDK internal com.mbridge.msdk.out.MBRewardVideoHandler: only the members that com.mellenex.support.MintegralRewardedAd2 names, in branches no job runs.
package com.mbridge.msdk.out;

public class MBRewardVideoHandler {
    public void playVideoMute(int mute) {
    }

    public void show() {
    }
}
