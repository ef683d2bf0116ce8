// Stand-in for Mintegral SDK internal com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler: only the members that com.mellenex.support.MintegralInterstitialRenderer names, in branches no job runs.
package com.mbridge.msdk.newinterstitial.out;

public class MBBidNewInterstitialHandler {
    public void playVideoMute(int mute) {
    }

    public void showFromBid() {
    }
}
