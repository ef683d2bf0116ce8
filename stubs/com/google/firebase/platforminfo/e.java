// Stand-in for Firebase internal com.google.firebase.platforminfo.e: only the members that com.mellenex.support.MultiTypeFactory names, in branches no job runs.
package com.google.firebase.platforminfo;

import android.content.Context;

public class e {
    public interface a {
        String b(Context context);
    }
}
