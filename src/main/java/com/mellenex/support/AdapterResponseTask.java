/*
 * Packs a mediator of type g, MAX adapter response parameters and an Activity into a Runnable. A
 * later run() passes those three values to one of five static methods on g, chosen by the opCode
 * fixed at construction.
 */
package com.mellenex.support;

import android.app.Activity;

import com.applovin.impl.mediation.g;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterResponseTask implements Runnable {
    public final int opCode;
    public final g mediator;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public AdapterResponseTask(g mediator, MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, int opCode) {
        this.opCode = opCode;
        this.mediator = mediator;
        this.parameters = maxAdapterResponseParameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 through 3 map to o, a, k and d, in that order.
        switch (this.opCode) {
            case 0:
                g.o(this.mediator, this.parameters, this.activity);
                return;
            case 1:
                g.a(this.mediator, this.parameters, this.activity);
                return;
            case 2:
                g.k(this.mediator, this.parameters, this.activity);
                return;
            case 3:
                g.d(this.mediator, this.parameters, this.activity);
                return;
            // Any other code, such as 4 or -1, falls through to g.q.
            default:
                g.q(this.mediator, this.parameters, this.activity);
                return;
        }
    }
}
