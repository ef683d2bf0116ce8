// Stand-in for Firebase Analytics measurement internal com.google.android.gms.measurement.internal.zzge: only the logger chain that com.mellenex.support.SpanUtils names; messages are dropped.
package com.google.android.gms.measurement.internal;

public class zzge {
    public Log zzay() {
        return new Log();
    }

    public static class Log {
        public Line zzk() {
            return new Line();
        }

        public Line zzd() {
            return new Line();
        }
    }

    public static class Line {
        public void zza(String message) {
        }
    }
}
