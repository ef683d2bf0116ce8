// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.a (the config settings) and its builder a.b: only the minimum fetch interval.
package com.google.firebase.remoteconfig;

public class a {
    public final long minimumFetchIntervalInSeconds;

    public a(b builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class b {
        public long minimumFetchIntervalInSeconds = 43200L;

        public b a(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }
    }
}
