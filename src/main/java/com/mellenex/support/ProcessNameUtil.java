package com.mellenex.support;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Asks the platform for the current process name from API 28, else reads it from the kernel, and falls back to the process name declared for
 * the application.
 */
public class ProcessNameUtil {
    public static boolean debugEnabled;

    // 获取当前进程名
    public static String getProcessName(Context context) {
        // From API 28 the platform names the process itself.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        // The cmdline file pads the name with NUL bytes, and trim() strips the trailing ones
        // because they sort below space.
        File file = new File("/proc/self/cmdline");
        if (file.exists() && !file.isDirectory()) {
            BufferedReader reader = null;
            try {
                String processName = "";
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file)));
                String productName = reader.readLine();
                if (!TextUtils.isEmpty(productName)) {
                    productName = productName.trim();
                    processName = productName;
                } else {
                    return context.getApplicationInfo().processName;
                }
                return processName;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty file, a missing file or any read error all end here with the declared process
        // name.
        return context.getApplicationInfo().processName;
    }
}
