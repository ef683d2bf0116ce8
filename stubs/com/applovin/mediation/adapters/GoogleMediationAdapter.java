// Stand-in for AppLovin MAX: the Google mediation adapter; named only by SpanUtils for logging.
package com.applovin.mediation.adapters;

public class GoogleMediationAdapter {
    public void log(String message) {
    }
}
