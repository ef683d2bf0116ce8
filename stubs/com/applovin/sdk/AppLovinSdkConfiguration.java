// Stand-in for AppLovin MAX: the configuration reported at initialization.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public enum ConsentFlowUserGeography {
        UNKNOWN, GDPR, OTHER
    }
}
