// Stand-in for Open Measurement SDK type SessionObserver (missing from the tree): only the members that com.mellenex.support.SdkInitializer names, in branches no job runs.
package com.mellenex.support;

import android.content.Context;
import android.os.Handler;

public class SessionObserver {
    public SessionObserver(Handler handler, Context context, UnusedStubA reader, AdSessionManager manager) {
    }
}
