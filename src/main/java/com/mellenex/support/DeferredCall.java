/*
 * Wraps one of five static calls and its five arguments in a Runnable, chosen by kind. run casts
 * the stored objects to the parameter types of the chosen call and passes them in order. The
 * constructor's arguments must therefore match the types that kind expects, or run throws
 * ClassCastException.
 */
package com.mellenex.support;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import com.applovin.impl.a.a.a_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.vungle.ads.internal.protos.Sdk;

public final class DeferredCall implements Runnable {
    /**
     * Kinds 0 to 3 select the explicit cases; any other value falls through to the default call.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores references only; the objects are read later, on whichever thread calls run.
     */
    public DeferredCall(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case returns right after its single call, so each run makes exactly one call.
        switch (kind) {
            case 0:
                WorkerUpdater.a((WorkManagerImpl) first, (String) second, (OperationImpl) third, (ActionSupplier) fourth, (WorkRequest) fifth);
                return;
            case 1:
                a_2.f((a_2) first, (FrameLayout) second, (View) third, (ViewTreeObserver) fourth, (ViewTreeObserver.OnGlobalLayoutListener) fifth);
                return;
            case 2:
                MediationServiceImpl.c((MediationServiceImpl) first, (com.applovin.impl.mediation.b.c) second, (com.applovin.impl.mediation.g) third, (Activity) fourth, (com.applovin.impl.mediation.ads.a.a_2) fifth);
                return;
            case 3:
                com.vungle.ads.a.b((Sdk.SDKError.b) first, (String) second, (String) third, (String) fourth, (String) fifth);
                return;
            default:
                com.vungle.ads.internal.d.d((Context) first, (String) second, (com.vungle.ads.internal.d) third, (VungleLoadCallback) fourth, (VungleAdRequest) fifth);
                return;
        }
    }
}
