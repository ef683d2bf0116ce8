// Stand-in for Open Measurement SDK type SessionRegistry (missing from the tree): only the members that com.mellenex.support.SdkManager and com.mellenex.support.ViewVisibilityTracker names, in branches no job runs.
package com.mellenex.support;

import java.util.ArrayList;
import java.util.Collection;

public class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();
    public static SessionRegistry instance = INSTANCE;
    public final ArrayList<OmidSession> sessions = new ArrayList<>();
    public final ArrayList<TrackedSession> trackedViews = new ArrayList<>();

    public Collection<OmidSession> getSessions() {
        return sessions;
    }

    public Collection<TrackedSession> getTrackedViews() {
        return trackedViews;
    }
}
