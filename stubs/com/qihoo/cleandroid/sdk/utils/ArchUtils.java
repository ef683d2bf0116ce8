// Stand-in for the vendor cleaning SDK: the device's CPU ABI folder name, written from NativeFuncsImpl.
package com.qihoo.cleandroid.sdk.utils;

import android.os.Build;

public class ArchUtils {
    public static String getCPUArch() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0 && abis[0] != null) {
            return abis[0];
        }
        return "armeabi-v7a";
    }
}
