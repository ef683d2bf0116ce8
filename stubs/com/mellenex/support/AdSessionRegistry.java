// Stand-in for Open Measurement SDK type AdSessionRegistry (missing from the tree): only the members that com.mellenex.support.WebViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

import java.util.ArrayList;
import java.util.Collection;

public class AdSessionRegistry {
    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();
    public final ArrayList<OmidSession> adSessions = new ArrayList<>();

    public Collection<OmidSession> getAdSessions() {
        return adSessions;
    }
}
