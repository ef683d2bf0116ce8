// Stand-in for Adjust SDK: told when the attribution changes (never, with the stand-in).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
