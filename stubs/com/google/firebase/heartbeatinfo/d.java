// Stand-in for Firebase internal com.google.firebase.heartbeatinfo.d: only the members that com.mellenex.support.ServiceProvider and com.mellenex.support.MultiTypeFactory name, in branches no job runs.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

public class d {
    public d(Context context, String persistenceKey, Object consumers, Object platformInfo) {
    }

    public static Object b(Context context, String name) {
        return null;
    }
}
