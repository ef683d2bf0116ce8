package com.mellenex.support;

/**
 * One entry of a placement's waterfall in the remote config: the source id picks the adapter in
 * AdManager ("1010" MAX, "1012" MAX open, "1013" AdMob, "1014" AdMob open), adId the unit id,
 * newUserAdId the unit id used during the new-user hours.
 */
public class AdInfo {
    public String source = "";
    public String adId = "";
    public String newUserAdId = "";

    public AdInfo() {
    }

    public AdInfo(String source, String adId) {
        this.source = source;
        this.adId = adId;
    }
}
