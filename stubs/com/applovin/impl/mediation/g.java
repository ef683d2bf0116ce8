// Stand-in for AppLovin SDK internal com.applovin.impl.mediation.g: only the members that com.mellenex.support.DeferredMediationAction and com.mellenex.support.AdapterResponseTask name, in branches no job runs.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class g {
    public static void l(g mediator, ViewGroup view, Lifecycle lifecycle, Activity activity) {
    }

    public static void i(g mediator, ViewGroup view, Lifecycle lifecycle, Activity activity) {
    }

    public static void o(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void a(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void k(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void d(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void q(g mediator, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters parameters, Activity activity) {
    }
}
