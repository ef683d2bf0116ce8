// Stand-in for AppLovin SDK internal com.applovin.sdk.AppLovinAdRewardListener: only the members that com.mellenex.support.RewardCallbackTask names, in branches no job runs.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
