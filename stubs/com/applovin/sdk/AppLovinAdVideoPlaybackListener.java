// Stand-in for AppLovin SDK com.applovin.sdk.AppLovinAdVideoPlaybackListener: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
