// Stand-in for AppLovin SDK internal com.applovin.impl.sdk.AppLovinError: only the members that com.mellenex.support.DeferredAction names, in branches no job runs.
package com.applovin.impl.sdk;

public class AppLovinError {
}
