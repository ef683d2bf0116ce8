// Stand-in for AppLovin SDK com.applovin.sdk.AppLovinAdClickListener: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
