/*
 * Runnable that holds a reward listener, an ad and a reward map. When run, it passes all three
 * unchanged to one of three static methods on m, chosen by mode. This lets the call be posted and
 * made later.
 */
package com.mellenex.support;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackTask implements Runnable {

  public final AppLovinAd ad;
  public final int mode;
  public final Map rewards;
  public final AppLovinAdRewardListener listener;

  public RewardCallbackTask(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int i) {
    this.mode = i;
    this.listener = appLovinAdRewardListener;
    this.ad = appLovinAd;
    this.rewards = map;
  }

  @Override
  public final void run() {
    int i = this.mode;
    AppLovinAdRewardListener appLovinAdRewardListener = this.listener;
    Map map = this.rewards;
    AppLovinAd appLovinAd = this.ad;
    // Mode 0 calls o, mode 1 calls n, and any other value calls w. The listener, ad and map
    // reaching them are the values captured at construction.
    switch (i) {
      case 0:
        com.applovin.impl.sdk.utils.m.o(appLovinAdRewardListener, appLovinAd, map);
        return;
      case 1:
        com.applovin.impl.sdk.utils.m.n(appLovinAdRewardListener, appLovinAd, map);
        return;
      default:
        com.applovin.impl.sdk.utils.m.w(appLovinAdRewardListener, appLovinAd, map);
        return;
    }
  }
}
