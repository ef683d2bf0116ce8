package com.mellenex.support;

import android.content.Context;

import com.qihoo.cleandroid.sdk.utils.ClearModule;

/**
 * Builds the cleaning SDK's module for ClearSDKUtils.setClearModule at app start.
 */
public class ClearModuleFactory {
    public static ClearModule create(Context context, Object functionManager, String authCode) {
        return new ClearModule(context, authCode);
    }
}
