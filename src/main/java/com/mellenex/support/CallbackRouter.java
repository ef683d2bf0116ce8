/*
 * Routes callbacks from several library listener interfaces into one object: the constructor fixes
 * type, target and payload, and each interface method casts target and payload to the types it
 * needs, then forwards them with the callback's own arguments to a static helper or to app code.
 * The casts are unchecked, so an instance must be built with a target and payload that match the
 * interface it will be called through, or the call throws ClassCastException. Only invoke(Object)
 * reads type. The task continuation records a fetch status, and the consent-form listener may
 * start the splash screen's business flow.
 */
package com.mellenex.support;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.applovin.exoplayer2.g.a_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.FormError;
import com.fendalia.app.SplashActivity;
import com.fendalia.lib.log.Logger;

import java.util.Date;

// One callback object for several listener interfaces; type selects the call made by invoke(Object).
public final class CallbackRouter implements
        CallbackToFutureAdapter.Resolver,
        com.applovin.exoplayer2.l.p.a,
        ConsentManager.ConsentFormErrorListener,
        com.applovin.exoplayer2.l.p.b,
        com.applovin.impl.mediation.debugger.ui.d.d.a,
        Continuation,
        com.applovin.impl.privacy.a.c.a {

    /**
     * Set by the creator and read only by invoke(Object) to choose which helper receives the
     * event.
     */
    public final int type;
    /**
     * Receiver passed on to the forwarded call; each interface method casts it to a different
     * class.
     */
    public final Object target;

    /**
     * Extra argument captured at construction, for example the fetch time used by then or the
     * one-element flag array used by the consent listener.
     */
    public final Object payload;

    public CallbackRouter(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Casts target to the Deferred and passes it, the payload and the completer to the adapter
     * helper, returning whatever value that helper gives back.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        kotlinx.coroutines.Deferred coroutine = (kotlinx.coroutines.Deferred) target;
        return CoroutineAdapterKt.a(coroutine, payload, completer);
    }

    @Override
    public void invoke(Object obj) {
        com.applovin.exoplayer2.a.b eventTime;
        switch (type) {
            // Reached for type 0, for type 3 (which has no case of its own) and for any value
            // outside 1 to 7; here and in every case obj is cast to the event type and payload to
            // the class that helper expects, so a payload of the wrong class throws
            // ClassCastException.
            default:
                eventTime = (com.applovin.exoplayer2.a.b) obj;
                com.applovin.exoplayer2.a.a.h0((com.applovin.exoplayer2.a.b.a) target,
                        (com.applovin.exoplayer2.h.m) payload,
                        eventTime);
                return;
            case 1:
                eventTime = (com.applovin.exoplayer2.a.b) obj;
                com.applovin.exoplayer2.a.a.v((com.applovin.exoplayer2.a.b.a) target,
                        (com.applovin.exoplayer2.an.a) payload,
                        eventTime);
                return;
            case 2:
                eventTime = (com.applovin.exoplayer2.a.b) obj;
                com.applovin.exoplayer2.a.a.g0((com.applovin.exoplayer2.a.b.a) target,
                        (com.applovin.exoplayer2.ak) payload,
                        eventTime);
                return;
            case 4:
                eventTime = (com.applovin.exoplayer2.a.b) obj;
                com.applovin.exoplayer2.a.a.W((com.applovin.exoplayer2.a.b.a) target,
                        (com.applovin.exoplayer2.ac) payload,
                        eventTime);
                return;
            case 5:
                eventTime = (com.applovin.exoplayer2.a.b) obj;
                com.applovin.exoplayer2.a.a.d0((com.applovin.exoplayer2.a.b.a) target,
                        (a_2) payload,
                        eventTime);
                return;
            case 6:
                eventTime = (com.applovin.exoplayer2.a.b) obj;
                com.applovin.exoplayer2.a.a.k((com.applovin.exoplayer2.a.b.a) target,
                        (com.applovin.exoplayer2.am) payload,
                        eventTime);
                return;
            case 7:
                eventTime = (com.applovin.exoplayer2.a.b) obj;
                com.applovin.exoplayer2.a.a.w((com.applovin.exoplayer2.a.b.a) target,
                        (com.applovin.exoplayer2.m.o) payload,
                        eventTime);
                return;
        }
    }

    /**
     * Ignores type and forwards target, payload and the event object together with the metadata
     * argument.
     */
    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m metadata) {
        com.applovin.exoplayer2.a.a.N((com.applovin.exoplayer2.a.a) target,
                (com.applovin.exoplayer2.an) payload,
                (com.applovin.exoplayer2.a.b) obj,
                metadata);

    }

    /**
     * Ignores type; payload is passed through as the session argument alongside the clicked item
     * and the menu item.
     */
    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a item,
            com.applovin.impl.mediation.debugger.ui.d.c menuItem) {
        com.applovin.impl.sdk.n session = (com.applovin.impl.sdk.n) payload;
        com.applovin.impl.mediation.debugger.ui.f.a.a(
                (com.applovin.impl.mediation.debugger.ui.f.a) target, session, item, menuItem);
    }

    /**
     * Ignores type and hands target, payload and the flow result to the static handler.
     */
    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a result) {
        com.applovin.impl.privacy.a.c.e(
                (com.applovin.impl.privacy.a.c) target,
                (com.applovin.impl.privacy.a.c.a) payload,
                result);
    }

    // Stores the outcome of a remote config fetch; payload is the fetch time.
    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.c thisRC = (com.google.firebase.remoteconfig.internal.c) target;
        Date now = (Date) payload;
        // Success writes status -1 and the fetch time in one edit. Failure writes only the status:
        // 2 for a failed fetch (LoadException), 1 for any other exception.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d metadata = thisRC.h;
            // The write is made while holding metadata.b, so it cannot interleave with any other
            // code that locks the same object.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", now.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception writes nothing, so the last stored status
            // stays in place.
            if (exception != null) {
                if (exception instanceof LoadException) {
                    com.google.firebase.remoteconfig.internal.d metadata2 = thisRC.h;
                    synchronized (metadata2.b) {
                        metadata2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.d metadata3 = thisRC.h;
                    synchronized (metadata3.b) {
                        metadata3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the same task, so a chained continuation sees the original result or failure
        // unchanged.
        return task;
    }

    /**
     * A null formError counts as no error: it is logged and then goes on to the business check.
     */
    @Override
    public void onConsentFormError(FormError formError) {
        SplashActivity splashActivity = (SplashActivity) target;
        boolean[] consentFlag = (boolean[]) payload;
        Object[] objArr = new Object[1];
        StringBuilder stringBuilder = new StringBuilder("init: error = ").append(formError).append("  ");
        // Creates the singleton from the splash activity if it does not exist yet, so the log line
        // can read canRequestAds.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(splashActivity);
        }
        objArr[0] = stringBuilder.append(ConsentManager.instance.consentInformation.canRequestAds()).toString();
        Logger.debugJoined("TAG_AdMobConsentManager", objArr);
        if (formError != null) {
            Logger.errorJoined("TAG_AdMobConsentManager", formError.getErrorCode() + formError.getMessage());
            // Error code 3 returns here without starting business; any other code, or no error at
            // all, falls through.
            if (formError.getErrorCode() == 3) {
                return;
            }
        }
        // consentFlag is a one-element array shared with the caller, and business starts only
        // while its entry is false: {false} starts it, while {true} does nothing here.
        if (!consentFlag[0]) {
            Logger.debugJoined("TAG_SplashActivity", "EEA地区，checkEEA 完毕， 开始业务");
            splashActivity.beginBusiness();
        }
    }
}
