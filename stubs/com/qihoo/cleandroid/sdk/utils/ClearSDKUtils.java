// Stand-in for the vendor cleaning SDK's entry com.qihoo.cleandroid.sdk.utils.ClearSDKUtils, written from its callers: the SDK environment and the clear module set up at app start (AppInitializer). The cleaning parts (getTrashClearImpl and the others) are added by the cleaning area.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import clear.sdk.engine.ProcessCleanerImpl;
import clear.sdk.engine.ProfessionalClearImpl;
import clear.sdk.engine.RepeatFileClearImpl;
import clear.sdk.engine.TrashClearImpl;
import clear.sdk.engine.UpdateImpl;
import clear.sdk.engine.VideoClearImpl;
import clear.sdk.engine.WhitelistImpl;

import com.qihoo.cleandroid.sdk.i.processclear.IProcessCleaner;
import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.repeatfileclear.IRepeatFileClear;
import com.qihoo.cleandroid.sdk.i.trashclear.ITrashClear;
import com.qihoo.cleandroid.sdk.i.update.IUpdate;
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear;
import com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist;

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

    // The cleaning parts (added by the cleaning area): Java engines working on the device's shared storage.

    /** A new trash scan/delete engine. */
    public static ITrashClear getTrashClearImpl(Context context) {
        return new TrashClearImpl(context);
    }

    /** The duplicate-file finder (one per process, so its last result survives the screen). */
    public static IRepeatFileClear getRepeatFileClearImpl(Context context) {
        return RepeatFileClearImpl.getInstance(context);
    }

    /** The video finder (one per process). */
    public static IVideoClear getVideoClearImpl(Context context) {
        return VideoClearImpl.getInstance(context);
    }

    /** The per-app (WhatsApp) file cleaner. */
    public static IProfessionalClear getProfessionalClearImpl(Context context) {
        return new ProfessionalClearImpl(context);
    }

    public static IWhitelist getWhitelistImpl(Context context) {
        return new WhitelistImpl(context);
    }

    public static IProcessCleaner getProcessCleanerImpl(Context context) {
        return new ProcessCleanerImpl();
    }

    /** The rule/language data update; no server is contacted. */
    public static IUpdate getUpdateImpl(Context context) {
        return new UpdateImpl();
    }

    /** Whether the app runs with system rights (never, for this app). */
    public static boolean hasSystemPermission(Context context) {
        return false;
    }
}
