// Stand-in for Mintegral SDK internal com.mbridge.msdk.out.MBBidRewardVideoHandler: only the members that com.mellenex.support.MintegralRewardedAd names, in branches no job runs.
package com.mbridge.msdk.out;

public class MBBidRewardVideoHandler {
    public void playVideoMute(int mute) {
    }

    public void showFromBid() {
    }
}
