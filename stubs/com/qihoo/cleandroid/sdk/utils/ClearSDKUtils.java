// Stand-in for the vendor cleaning SDK's entry com.qihoo.cleandroid.sdk.utils.ClearSDKUtils, written from its callers: the SDK environment and the clear module set up at app start (AppInitializer). The cleaning parts (getTrashClearImpl and the others) are added by the cleaning area.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

public class ClearSDKUtils {
    public static volatile String sSDKAuthorizationCode;
    public static volatile String sPassword;
    /** The SDK's function switches; none are configured by the app. */
    public static volatile Object sFunctionManager;
    public static volatile ClearModule sClearModule;

    public static void setClearSDKEnv(String authCode, String password) {
        sSDKAuthorizationCode = authCode;
        sPassword = password;
    }

    public static void setClearModule(Context context, ClearModule module) {
        sClearModule = module;
    }

    /** The module set at app start; a default one is made if none was set yet. */
    public static ClearModule getClearModulel(Context context) {
        if (sClearModule == null) {
            synchronized (ClearSDKUtils.class) {
                if (sClearModule == null) {
                    sClearModule = new ClearModule(context, sSDKAuthorizationCode);
                }
            }
        }
        return sClearModule;
    }
}
