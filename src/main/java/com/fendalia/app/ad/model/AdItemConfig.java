package com.fendalia.app.ad.model;

/**
 * Display settings of a placement: the height limit of a native media view in dp, how long a
 * result page waits for its native ad, how long the splash waits for the open ad, and the 1-based
 * position of a native card in the result page's list (0 = first).
 */
public class AdItemConfig {
    public int heightDp = 200;
    public int timeoutSeconds = 0;
    public int loadingSeconds = 0;
    public int position = 0;
}
