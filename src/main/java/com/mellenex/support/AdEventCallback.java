/*
 * Captures an event object, a string and two longs at construction. When invoked, it passes them
 * and the invoke argument, cast to com.applovin.exoplayer2.a.b, to a static method: opcode 0 calls
 * I, and any other opcode calls u.
 */
package com.mellenex.support;

public final class AdEventCallback implements com.applovin.exoplayer2.l.p.a {
    public final int opcode;
    public final com.applovin.exoplayer2.a.b.a adEvent;
    public final String placementId;
    public final long timestamp;
    public final long duration;

    /**
     * The argument names do not match the fields they fill: event fills placementId, placement
     * fills timestamp, source fills duration, and extra becomes the opcode.
     */
    public AdEventCallback(com.applovin.exoplayer2.a.b.a setter, String event, long placement, long source, int extra) {
        this.opcode = extra;
        this.adEvent = setter;
        this.placementId = event;
        this.timestamp = placement;
        this.duration = source;
    }

    @Override
    public final void invoke(Object arg) {
        switch (opcode) {
            case 0:
                com.applovin.exoplayer2.a.a.I(adEvent, placementId, timestamp, duration, (com.applovin.exoplayer2.a.b) arg);
                return;
            default:
                com.applovin.exoplayer2.a.a.u(adEvent, placementId, timestamp, duration, (com.applovin.exoplayer2.a.b) arg);
                return;
        }
    }
}
