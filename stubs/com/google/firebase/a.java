// Stand-in for Firebase internal com.google.firebase.a (the default FirebaseApp as named by the app's remote-config code): e initializes, b returns the app, d hands out the remote-config component. No network.
package com.google.firebase;

import android.content.Context;

import com.mellenex.support.RemoteConfigComponent;

public class a {
    public static final Object j = new Object();
    private static a instance;

    public final Context context;
    public final Components d;

    private a(Context context) {
        this.context = context;
        this.d = new Components(context);
    }

    public static synchronized a e(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new a(app != null ? app : context);
            FirebaseApp.initializeApp(instance.context);
        }
        return instance;
    }

    public static synchronized a b() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    /**
     * Checks the app was not deleted (it never is).
     */
    public void a() {
    }

    public String c() {
        return "[DEFAULT]";
    }

    /**
     * The app's component container.
     */
    public static class Components {
        private final Context context;
        private RemoteConfigComponent remoteConfig;

        Components(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(Class<T> type) {
            if (type == RemoteConfigComponent.class) {
                if (remoteConfig == null) {
                    remoteConfig = new RemoteConfigComponent(context);
                }
                return (T) remoteConfig;
            }
            return null;
        }
    }

    /**
     * Lazily held heart-beat sender (BackgroundStateListener): get() hands it out, c() would
     * flush pending heart beats; nothing is sent.
     */
    public final HeartBeats h = new HeartBeats();

    public static class HeartBeats {
        public HeartBeats get() {
            return this;
        }

        public void c() {
        }
    }

    /**
     * Told when the app goes to or comes back from the background.
     */
    public interface b {
        void onBackgroundStateChanged(boolean isForeground);
    }
}
