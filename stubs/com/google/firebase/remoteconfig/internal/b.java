// Stand-in for Firebase Remote Config internal com.google.firebase.remoteconfig.internal.b: only the members that com.mellenex.support.TaggedListener and com.mellenex.support.MultiTypeFactory and com.fendalia.lib.remoteConfig.RemoteConfigHelper name; no fetch is made.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

import java.util.Date;

// Config container: the values as JSON plus what the builder carries along with them.
public class b {
    public static final Date f = new Date(0L);

    public final JSONObject a;
    public final Object b;
    public final Object c;
    public final Object d;

    public b(JSONObject configs, Object fetchTime, Object experiments, Object metadata) throws org.json.JSONException {
        this.a = configs;
        this.b = fetchTime;
        this.c = experiments;
        this.d = metadata;
    }

    public static class b_2 {
        public JSONObject a = new JSONObject();
        public Object b_4 = f;
        public Object c;
        public Object d;
    }
}
