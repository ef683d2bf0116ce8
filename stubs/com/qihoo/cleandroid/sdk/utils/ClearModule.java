// Stand-in for the vendor cleaning SDK's clear module (the object ClearSDKUtils.getClearModulel returns), written from its callers: a store of named option switches read by the cleaning stand-ins.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import com.qihoo.cleandroid.sdk.ClearSDKException;

import java.util.concurrent.ConcurrentHashMap;

public class ClearModule {
    public final Context context;
    public final String authCode;
    public final ConcurrentHashMap<String, String> options = new ConcurrentHashMap<>();

    public ClearModule(Context context, String authCode) {
        this.context = context == null ? null : context.getApplicationContext();
        this.authCode = authCode;
    }

    public void setOption(String key, String value) throws ClearSDKException {
        if (key == null || value == null) {
            throw new ClearSDKException("option key and value must not be null");
        }
        options.put(key, value);
    }

    /** The option's value, or def when it was never set. */
    public String getOption(String key, String def) {
        String value = options.get(key);
        return value == null ? def : value;
    }

    public String getSDKVersionName() {
        return "stand-in";
    }
}
