/*
 * Implements many unrelated single-method callback interfaces in one class, and the final kind
 * field picks the behavior inside methods that branch. apply, invoke and release ignore kind;
 * every other method switches on it. Nothing checks that a kind belongs to the interface being
 * called, so any value outside a method's cases falls through to that method's default branch.
 * kind is set once in the constructor and there is no other state.
 */
package com.mellenex.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.i.a_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.List;

public final class MultiTypeFactory implements ComponentFactory, Interpolator, Function, com.applovin.exoplayer2.l.p.b,
        g_2.a, com.applovin.exoplayer2.l.h, com.applovin.exoplayer2.d.h.a, com.applovin.exoplayer2.g.e.g.a,
        com.google.firebase.platforminfo.e.a, SuccessContinuation {
    /**
     * The same number means different things in different methods: 0 picks AbtRegistrar in
     * getComponents but interpolator type 2 in getInterpolation.
     */
    public final int kind;

    public MultiTypeFactory(int kind) {
        this.kind = kind;
    }

    /**
     * obj is cast before the switch, so any other type throws ClassCastException whatever the
     * kind; kinds 10 and 11 each pick their own call, and every other value picks the third.
     */
    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        com.applovin.exoplayer2.d.g.a listener = (com.applovin.exoplayer2.d.g.a) obj;
        switch (kind) {
            case 10:
                listener.hI();
                return;
            case 11:
                listener.hG();
                return;
            default:
                listener.hH();
                return;
        }
    }

    /**
     * Ignores kind and hands obj to WorkSpec.WORK_INFO_MAPPER, so obj must be a List or the cast
     * throws.
     */
    @Override
    public Object apply(Object obj) {
        return WorkSpec.WORK_INFO_MAPPER.apply((List) obj);
    }

    /**
     * Returns a string chosen by kind from the Context, with an empty string as the result
     * whenever the needed data is absent.
     */
    @Override
    public String b(Context context) {
        boolean hasSystemFeature;
        int kind = this.kind;
        // Shared fallback that each branch returns unchanged when it finds no value.
        String str = "";
        switch (kind) {
            // Kinds 24 and 25 return the target or minimum SDK level as text; a targetSdkVersion
            // of 33 becomes "33", and a null ApplicationInfo gives "".
            case 24:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                return str;
            case 25:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 != null) {
                    return String.valueOf(applicationInfo2.minSdkVersion);
                }
                return str;
            case 26:
                // Kind 26 tests device-type features in a fixed order, so a device that reports
                // both television and watch is labeled "tv".
                int sdkInt = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else {
                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                        str = "watch";
                    } else {
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else {
                            // The embedded feature is only queried on API 26 and above; below that
                            // it counts as absent, so a device with none of the four features gets
                            // "".
                            if (sdkInt < 26) {
                                hasSystemFeature = false;
                            } else {
                                hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.type.embedded");
                            }
                            if (hasSystemFeature) {
                                str = "embedded";
                            }
                        }
                    }
                }
                return str;
            default:
                // The default kind reads the installer package name; a null installer, as for an
                // app installed outside a store, returns "" without calling
                // FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    return FirebaseCommonRegistrar.a(installerPackageName);
                }
                return str;
        }
    }

    /**
     * Builds a component from the container based on kind; kinds 0, 2, 3 and the default delegate
     * to registrar helpers, while kind 1 constructs its object directly.
     */
    @Override
    public Object getComponents(DependencyContainer container) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                // Kind 1 takes its four constructor arguments from the container: the Context, the
                // result of c() on the com.google.firebase.a instance, one HeartbeatConsumer
                // provider and all PlatformInfoProvider providers.
                return new com.google.firebase.heartbeatinfo.d(container.get(Context.class),
                        container.get(com.google.firebase.a.class).c(), container.getProvider(HeartbeatConsumer.class),
                        container.getProviders(PlatformInfoProvider.class));
            case 2:
                return FirebaseInstallationsRegistrar.a(container);
            case 3:
                return com.google.firebase.platforminfo.b.a(container);
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }

    /**
     * Passes all five ints unchanged to one of two static checks: kind 14 picks the first, and any
     * other value picks the second.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.kind) {
            case 14:
                return com.applovin.exoplayer2.e.f.d.b(i, i2, i3, i4, i5);
            default:
                return com.applovin.exoplayer2.g.e.g.d(i, i2, i3, i4, i5);
        }
    }

    /**
     * Kinds 9 and 16 to 22 each map to their own static factory, and any other value uses the last
     * one, so an unlisted kind silently picks that factory instead of failing.
     */
    @Override
    public g_2 fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 9:
                return com.applovin.exoplayer2.b.d.a(bundle);
            case 16:
                return com.applovin.exoplayer2.h.a.a.a(bundle);
            case 17:
                return com.applovin.exoplayer2.h.a.a.a_2.a(bundle);
            case 18:
                return a_2.a(bundle);
            case 19:
                return com.applovin.exoplayer2.j.c.c_2.b(bundle);
            case 20:
                return com.applovin.exoplayer2.j.c.e.a(bundle);
            case 21:
                return com.applovin.exoplayer2.j.i.a(bundle);
            case 22:
                return com.applovin.exoplayer2.m.b.a(bundle);
            default:
                return com.applovin.exoplayer2.m.o.a(bundle);
        }
    }

    /**
     * The mapping from kind to interpolator type is not the identity: kind 0 uses type 2, kind 2
     * uses type 0, and anything below 0 or above 5 uses type 4. The interpolator is fetched again
     * on every call.
     */
    @Override
    public float getInterpolation(float f) {
        switch (this.kind) {
            case 0:
                return Transition.getInterpolator(2, null).getInterpolation(f);
            case 1:
                return Transition.getInterpolator(3, null).getInterpolation(f);
            case 2:
                return Transition.getInterpolator(0, null).getInterpolation(f);
            case 3:
                return Transition.getInterpolator(1, null).getInterpolation(f);
            case 4:
                return Transition.getInterpolator(5, null).getInterpolation(f);
            case 5:
                return Transition.getInterpolator(6, null).getInterpolation(f);
            default:
                return Transition.getInterpolator(4, null).getInterpolation(f);
        }
    }

    /**
     * Ignores kind and passes flags on unchanged; obj must be a com.applovin.exoplayer2.a.b or the
     * cast throws.
     */
    @Override
    public void invoke(Object obj, com.applovin.exoplayer2.l.m flags) {
        com.applovin.exoplayer2.a.a.i0((com.applovin.exoplayer2.a.b) obj, flags);
    }

    /**
     * Ignores kind and makes one static call with no arguments, so every instance behaves the same
     * here.
     */
    @Override
    public void release() {
        com.applovin.exoplayer2.d.h.a.a();
    }

    /**
     * Each branch casts obj to the type its kind expects, so a wrong type throws
     * ClassCastException. Otherwise it returns an already completed Task with a null result; kind
     * 28 expects the config type and every other kind the response type.
     */
    @Override
    public Task then(Object obj) {
        switch (this.kind) {
            case 28:
                com.google.firebase.remoteconfig.internal.b config = (com.google.firebase.remoteconfig.internal.b) obj;
                return Tasks.forResult((Object) null);
            default:
                com.google.firebase.remoteconfig.internal.c.a response = (com.google.firebase.remoteconfig.internal.c.a) obj;
                return Tasks.forResult((Object) null);
        }
    }
}
