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

/**
 * Stores up to five arguments. kind picks which static call gets them, and wrong types fail only
 * when run() is called, not at construction.
 */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DeferredCall(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        // first always feeds the first parameter of each call, second the next, and so on.
        int i = this.kind;
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                WorkerUpdater.a((WorkManagerImpl) obj5, (String) obj4, (OperationImpl) obj3, (ActionSupplier) obj2, (WorkRequest) obj);
                return;
            case 1:
                a_2.f((a_2) obj5, (FrameLayout) obj4, (View) obj3, (ViewTreeObserver) obj2, (ViewTreeObserver.OnGlobalLayoutListener) obj);
                return;
            case 2:
                MediationServiceImpl.c((MediationServiceImpl) obj5, (com.applovin.impl.mediation.b.c) obj4, (com.applovin.impl.mediation.g) obj3, (Activity) obj2, (com.applovin.impl.mediation.ads.a.a_2) obj);
                return;
            case 3:
                com.vungle.ads.a.b((Sdk.SDKError.b) obj5, (String) obj4, (String) obj3, (String) obj2, (String) obj);
                return;
            default:
                com.vungle.ads.internal.d.d((Context) obj5, (String) obj4, (com.vungle.ads.internal.d) obj3, (VungleLoadCallback) obj2, (VungleAdRequest) obj);
                return;
        }
    }
}
