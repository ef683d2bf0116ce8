// Stand-in for AppLovin MAX: the ByteDance mediation adapter; named only by SpanUtils for logging.
package com.applovin.mediation.adapters;

public class ByteDanceMediationAdapter {
    public void log(String message) {
    }
}
