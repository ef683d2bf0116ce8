// Stand-in for Mintegral SDK internal com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler: only the members that com.mellenex.support.MintegralInterstitialAdRenderer names, in branches no job runs.
package com.mbridge.msdk.newinterstitial.out;

public class MBNewInterstitialHandler {
    public void playVideoMute(int mute) {
    }

    public void show() {
    }
}
