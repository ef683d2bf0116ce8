/*
 * Builds one of two services on each get call, chosen by the kind that the constructor sets. Kind
 * 0 comes from the constructor taking the com.google.firebase.a argument and returns a new
 * AppDataStore on every call. Kind 1 comes from the Context and String constructor and passes both
 * values to a static call.
 */
package com.mellenex.support;

import android.content.Context;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final Context context;
    public final Object arg;

    public ServiceProvider(Context context, String str) {
        this.kind = 1;
        this.context = context;
        this.arg = str;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Context context = this.context;
        Object obj = this.arg;
        // Any kind other than 0 takes the default branch.
        switch (i) {
            case 0:
                com.google.firebase.a aVar = (com.google.firebase.a) obj;
                Object firebaseState = com.google.firebase.a.j;
                return new AppDataStore(context, aVar.c(), aVar.d.a(RegisteredComponent.class));
            default:
                return com.google.firebase.heartbeatinfo.d.b(context, (String) obj);
        }
    }

    public ServiceProvider(com.google.firebase.a aVar, Context context) {
        this.kind = 0;
        this.arg = aVar;
        this.context = context;
    }
}
