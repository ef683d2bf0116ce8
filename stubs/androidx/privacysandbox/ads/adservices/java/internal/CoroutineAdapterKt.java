// Stand-in for AndroidX privacy sandbox internal androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt: only the members that com.mellenex.support.CallbackRouter names, in branches no job runs.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;

public final class CoroutineAdapterKt {
    public static Object a(Deferred deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
        return tag;
    }
}
