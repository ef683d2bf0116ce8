// Stand-in for AppLovin ExoPlayer internal com.applovin.exoplayer2.a.a: only the members that com.mellenex.support.CallbackRouter and com.mellenex.support.TaskRunner names, in branches no job runs.
package com.applovin.exoplayer2.a;

public class a {
    public static void h0(b.a listener, com.applovin.exoplayer2.h.m info, b eventTime) {
    }

    public static void v(b.a listener, com.applovin.exoplayer2.an.a state, b eventTime) {
    }

    public static void g0(b.a listener, com.applovin.exoplayer2.ak value, b eventTime) {
    }

    public static void W(b.a listener, com.applovin.exoplayer2.ac value, b eventTime) {
    }

    public static void d0(b.a listener, com.applovin.exoplayer2.g.a_2 value, b eventTime) {
    }

    public static void k(b.a listener, com.applovin.exoplayer2.am value, b eventTime) {
    }

    public static void w(b.a listener, com.applovin.exoplayer2.m.o value, b eventTime) {
    }

    public static void N(a collector, com.applovin.exoplayer2.an player, b eventTime, com.applovin.exoplayer2.l.m metadata) {
    }

    public static void o(a collector) {
    }

    public static void i0(b eventTime, com.applovin.exoplayer2.l.m flags) {
    }

    public static void I(b.a listener, String name, long time, long duration, b eventTime) {
    }

    public static void u(b.a listener, String name, long time, long duration, b eventTime) {
    }

    public static void s(b.a listener, com.applovin.exoplayer2.h.j info, com.applovin.exoplayer2.h.m item, b eventTime) {
    }

    public static void K(b.a listener, com.applovin.exoplayer2.h.j info, com.applovin.exoplayer2.h.m item, b eventTime) {
    }

    public static void M(b.a listener, com.applovin.exoplayer2.h.j info, com.applovin.exoplayer2.h.m item, b eventTime) {
    }
}
