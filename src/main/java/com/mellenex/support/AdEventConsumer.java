/*
 * Captures three values and an integer selector. On each invoke it casts the incoming object and
 * passes it, with the captured values, to one of three static methods chosen by the selector. All
 * fields are final, so one instance always calls the same target.
 */
package com.mellenex.support;

public final class AdEventConsumer implements com.applovin.exoplayer2.l.p.a {
    public final int switchId;
    public final com.applovin.exoplayer2.a.b.a analyticsListener;
    public final com.applovin.exoplayer2.h.j sourceInfo;
    public final com.applovin.exoplayer2.h.m mediaItem;

    public AdEventConsumer(com.applovin.exoplayer2.a.b.a listener, com.applovin.exoplayer2.h.j eventTime, com.applovin.exoplayer2.h.m mediaItem, int switchId) {
        this.switchId = switchId;
        this.analyticsListener = listener;
        this.sourceInfo = eventTime;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void invoke(Object obj) {
        int switchId = this.switchId;
        com.applovin.exoplayer2.h.j sourceInfo = this.sourceInfo;
        com.applovin.exoplayer2.a.b.a listener = this.analyticsListener;
        com.applovin.exoplayer2.h.m mediaItem = this.mediaItem;
        // Selectors 0 and 1 each have their own target; any other value, for example 2 or -1,
        // falls to the default branch.
        switch (switchId) {
            case 0:
                com.applovin.exoplayer2.a.a.s(listener, sourceInfo, mediaItem, (com.applovin.exoplayer2.a.b) obj);
                return;
            case 1:
                com.applovin.exoplayer2.a.a.K(listener, sourceInfo, mediaItem, (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a.M(listener, sourceInfo, mediaItem, (com.applovin.exoplayer2.a.b) obj);
                return;
        }
    }
}
