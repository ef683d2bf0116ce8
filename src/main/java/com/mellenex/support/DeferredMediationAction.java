/*
 * Runnable that captures a mediation object, a container view, a Lifecycle and an Activity, and on
 * run passes all four to a static method on g: opcode 0 calls l, and any other opcode calls i.
 */
package com.mellenex.support;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public final class DeferredMediationAction implements Runnable {
    public final int opcode;
    public final com.applovin.impl.mediation.g mediator;
    public final ViewGroup container;
    public final Lifecycle lifecycle;
    public final Activity activity;

    /**
     * The opcode comes last, after the four objects, which are passed to the chosen method in the
     * order mediator, container, lifecycle, activity.
     */
    public DeferredMediationAction(com.applovin.impl.mediation.g mediator, ViewGroup viewGroup, Lifecycle lifecycle, Activity activity, int setter) {
        this.opcode = setter;
        this.mediator = mediator;
        this.container = viewGroup;
        this.lifecycle = lifecycle;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int methodCode = opcode;
        ViewGroup view = container;
        com.applovin.impl.mediation.g mediator = this.mediator;
        Activity activity = this.activity;
        Lifecycle lifecycle = this.lifecycle;
        switch (methodCode) {
            case 0:
                com.applovin.impl.mediation.g.l(mediator, view, lifecycle, activity);
                return;
            default:
                com.applovin.impl.mediation.g.i(mediator, view, lifecycle, activity);
                return;
        }
    }
}
