// Stand-in for Adjust SDK: an install attribution.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String fbInstallReferrer;
}
