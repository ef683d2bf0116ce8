/*
 * Loads the libeasyclean-jni native library on demand and exposes its JNI entry points through
 * instance wrappers that return a fixed default when loading has failed. A single shared instance
 * comes from getInstance. Its loadNativeLib tries four sources in turn and stops at the first load
 * that succeeds: a custom directory, the system library path, a copy under the app's files
 * directory, and the app's native library root. The copy under the files directory is reused if
 * present, otherwise taken from a bundled resource or unzipped from the installed package. The
 * volatile loadState records whether loading is untried, attempted or done. Every native_ wrapper
 * consults it through nativeLibLoaded before calling a static native method, so the first wrapper
 * call triggers loading.
 */
package com.qihoo.cleandroid.sdk.plugins;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import clear.sdk.FilePermissionUtils;
import clear.sdk.ResourceExtractor;
import clear.sdk.SdkFile;

import com.qihoo.cleandroid.sdk.i.plugins.INativeFuncs;
import com.qihoo.cleandroid.sdk.utils.ArchUtils;
import com.qihoo.cleandroid.sdk.utils.JavaProcessLock;
import com.qihoo.cleandroid.sdk.utils.ZipUtil;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Implements INativeFuncs; instances normally come from getInstance, though the public constructor
 * lets a caller build a separate instance with its own loadState.
 */
public class NativeFuncsImpl implements INativeFuncs {
    /**
     * Shared instance, written only inside getInstance while holding the class lock.
     */
    public static volatile NativeFuncsImpl instance = null;
    /**
     * Lock named after the library file; loadNativeLib holds it from before the directories under
     * the files dir are created until every fallback has been tried, so only one holder at a time
     * creates, extracts or deletes the copy there.
     */
    public final JavaProcessLock processLock = new JavaProcessLock("libeasyclean-jni.so.locker");
    public final Context context;
    /**
     * Only moves forward: loadNativeLib sets 1 before its first attempt and 2 on any successful
     * load; a failed attempt leaves it at 1, which later calls treat as final.
     */
    public volatile int loadState = 0; // 0 init, 1 start to load lib, 2 success to load lib.
    /**
     * Directory searched first for libeasyclean-jni.so; an empty value skips that step.
     */
    public String customLibPath = "";

    /**
     * Creates the instance on the first call and returns the same object afterwards; the context
     * passed on later calls is ignored.
     */
    public static INativeFuncs getInstance(Context context) {
        synchronized (NativeFuncsImpl.class) {
            if (instance == null) {
                instance = new NativeFuncsImpl(context);
            }

            return instance;
        }
    }

    /**
     * Returns the directory holding the app's extracted native libraries, read by reflection on
     * ApplicationInfo fields outside the public SDK; any Throwable is swallowed and the empty
     * string tells the caller to skip this source.
     */
    public static String getNativeLibraryRoot(Context context) {
        String nativeLibraryDir;
        String nativeLibraryRootDir;
        boolean rootRequiresIsa;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            nativeLibraryDir = applicationInfo.nativeLibraryDir;
            Class infoClass = applicationInfo.getClass();
            // getField finds only public fields; where the field does not exist it throws
            // NoSuchFieldException and the catch returns the empty string.
            Field rootDirField = infoClass.getField("nativeLibraryRootDir");
            rootDirField.setAccessible(true);
            nativeLibraryRootDir = (String)rootDirField.get(applicationInfo);
            infoClass = applicationInfo.getClass();
            Field requiresIsaField = infoClass.getField("nativeLibraryRootRequiresIsa");
            rootDirField.setAccessible(true);
            rootRequiresIsa = (Boolean)requiresIsaField.get(applicationInfo);
        } catch (Throwable t) {
            return "";
        }

        // A true flag selects nativeLibraryDir and false selects nativeLibraryRootDir, so the
        // caller appends only the file name in both cases.
        return rootRequiresIsa ? nativeLibraryDir : nativeLibraryRootDir;
    }

    /**
     * Deletes each regular file in dirPath whose name starts with libeasyclean-jni, so an
     * unloadable copy is gone before the package is unzipped again; a failed delete is only logged
     * and the loop continues.
     */
    public static void cleanOldFiles(String dirPath) {
        SdkFile dir = new SdkFile(dirPath);
        File[] files = dir.listFiles();

        for (File file : files) {
            // delete is the last operand of the short-circuit chain, so it runs only for regular
            // files carrying the prefix; directories and other names are left alone.
            if (file.isFile() && file.exists() && file.getName().startsWith("libeasyclean-jni") && !file.delete()) {
                Log.e("NativeFuncsImpl", "cleanOldFiles " + file.getAbsolutePath() + " fails!");
            }
        }

    }

    /**
     * Returns true when dirPath already exists or was just created; mkdir makes only the last path
     * element, so callers must ensure each parent first, as loadNativeLib does for lib before
     * lib/<arch>.
     */
    public static boolean ensureDirectory(String dirPath) {
        SdkFile dir = new SdkFile(dirPath);
        if (!dir.exists()) {
            // Permissions are set only on a directory this call created; existing directories keep
            // their mode.
            if (dir.mkdir()) {
                // 493 == 0755
                FilePermissionUtils.setPermissions(dirPath, 493, -1, -1);
            }

            // Checked again on disk because mkdir also returns false when the directory appeared
            // in between; success is judged by what exists, not by mkdir's return value.
            if (!dir.exists() || !dir.isDirectory()) {
                return false;
            }
        }
        return true;
    }

    public NativeFuncsImpl(Context context) {
        this.context = context;
        // Starts with an empty custom path, so the first load step is skipped unless
        // setCustomLibPath runs before the first load.
        setCustomLibPath("");
    }

    /**
     * Tries the custom path, the system loader, a copy under the files dir and
     * the app's native library root, in that order. Only the first call attempts loading.
     */
    public final boolean loadNativeLib() {

        synchronized(this) {
            // Only state 0 attempts a load; because the whole body is synchronized, a second
            // thread arriving during the first attempt waits, then sees 1 or 2 and goes straight
            // to the final check.
            if(loadState == 0) {
                loadState = 1;
                // Custom step: loads only a regular file at customLibPath/libeasyclean-jni.so; a
                // missing file or a load error falls through to the system loader.
                if(!TextUtils.isEmpty(customLibPath)) {
                    String customLib = customLibPath + File.separator + "libeasyclean-jni.so";
                    if(!(new SdkFile(customLib)).isFile()) {
                    } else {
                        boolean customLoaded = false;

                        try {
                            Runtime.getRuntime().load(customLib);
                            customLoaded = true;
                        } catch (Throwable t) {
                        }
                        if(customLoaded) {
                            loadState = 2;
                            return true;
                        }
                    }
                }

                boolean loaded = false;
                try {
                    // Searches the app's standard library path by short name; System.loadLibrary
                    // adds the lib prefix and .so suffix itself.
                    System.loadLibrary("easyclean-jni");
                    loaded = true;
                } catch (Throwable t) {
                }

                if(loaded) {
                    loadState = 2;
                    return true;
                }

                // Declared outside the try so the finally block can release it on every exit,
                // including the early false returns below.
                JavaProcessLock lock = null;

                try {
                    File filesDir = context.getFilesDir();
                    String cpuArch = ArchUtils.getCPUArch();
                    String libRoot = filesDir.getAbsolutePath() + File.separator + "lib";
                    lock = processLock;
                    // Acquired before any directory work; all remaining steps run with it held
                    // until the finally block.
                    lock.timedLock(context, false, 20000);
                    // An ensureDirectory failure returns false with loadState still 1, so no later
                    // call retries.
                    if(!ensureDirectory(libRoot)) {
                        return false;
                    }

                    // The copy is kept per CPU architecture reported by ArchUtils, giving
                    // files/lib/<arch>/libeasyclean-jni.so.
                    String archDir = libRoot + File.separator + cpuArch;
                    if(!ensureDirectory(archDir)) {
                        return false;
                    }

                    String libPath = archDir + File.separator + "libeasyclean-jni.so";
                    SdkFile libFile = new SdkFile(libPath);
                    // A file left by an earlier run is reused. Only when none exists is it
                    // extracted from the bundled resource, and extraction errors are ignored
                    // because the isFile check below decides the next step.
                    if(!libFile.isFile()) {
                        try {
                            ResourceExtractor.extract(context, "libeasyclean-jni.so", libFile);
                        } catch (Throwable t) {
                        }
                    }

                    // A file that exists but fails to load falls through to being replaced from
                    // the package.
                    if(libFile.isFile()) {
                        loaded = false;

                        try {
                            Runtime.getRuntime().load(libPath);
                            loaded = true;
                        } catch (Throwable t) {
                        }

                        if(loaded) {
                            this.loadState = 2;
                            return true;
                        }
                    }

                    // Removes every prefixed file in the arch directory, including the copy that
                    // just failed to load, so the package extraction below writes a fresh file.
                    cleanOldFiles(archDir);
                    // Unzips lib/<arch>/libeasyclean-jni.so from the installed package file to the
                    // same libPath; a false return skips straight to the native library root.
                    if(ZipUtil.extract(this.context.getPackageCodePath(), "lib/" + cpuArch + File.separator + "libeasyclean-jni.so", libFile)) {
                        // Gives the extracted file the same 0755 mode used for the directories
                        // before loading it.
                        FilePermissionUtils.setPermissions(libPath, 493, -1, -1);
                        loaded = false;

                        try {
                            Runtime.getRuntime().load(libPath);
                            loaded = true;
                        } catch (Throwable t) {
                        }

                        if(loaded) {
                            loadState = 2;
                            return true;
                        }
                    }

                    // Last fallback: the platform's own library directory, located by reflection.
                    // An empty root, a missing file or a load error ends the attempt with
                    // loadState left at 1.
                    String nativeRoot = getNativeLibraryRoot(context);
                    if(!TextUtils.isEmpty(nativeRoot)) {
                        libPath = nativeRoot + File.separator + "libeasyclean-jni.so";
                        if((new SdkFile(libPath)).isFile()) {
                            loaded = false;

                            try {
                                Runtime.getRuntime().load(libPath);
                                loaded = true;
                            } catch (Throwable t) {
                            }

                            if(loaded) {
                                loadState = 2;
                                return true;
                            }
                        }
                    }
                } catch (Throwable t) {
                } finally {
                    // lock is non-null from its assignment on, so it is released on every return
                    // and after any Throwable caught above.
                    if(lock != null) {
                        lock.unlock();
                    }
                }

            }
            // Reached by later calls and by a first call whose every step failed; true only after
            // some step set the state to 2.
            return loadState == 2;
        }
    }

    @Override
    public boolean tryLoadNativeLib() {
        // Always enters the synchronized loader, even after loading has finished; after the first
        // attempt it only reports the stored result.
        return loadNativeLib();
    }

    @Override
    public boolean nativeLibLoaded() {
        // Unsynchronized read of the volatile state: only state 0 needs the loader. Otherwise the
        // answer is read under the instance lock, which also waits out a load still running in
        // another thread.
        if(loadState == 0) {
            return loadNativeLib();
        } else {
            synchronized(this) {
                return loadState == 2;
            }
        }
    }

    @Override
    public byte[] native_f10000(byte[] data, int offset, int length, boolean flag) {
        // Each wrapper follows this pattern: without a loaded library the static native method is
        // not called and a type default is returned, since an unbound native method would throw
        // UnsatisfiedLinkError.
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f10000(data, offset, length, flag);
        }
    }

    @Override
    public byte[] native_f10001(byte[] data, int offset, int length, int mode, boolean flag) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f10001(data, offset, length, mode, flag);
        }
    }

    @Override
    public byte[] native_f16(String str, int value) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f16(str, value);
        }
    }

    @Override
    public byte[] native_f17(String str) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f17(str);
        }
    }

    @Override
    public boolean native_f18(String str) {
        if(!nativeLibLoaded()) {
            return false;
        } else {
            return f18(str);
        }
    }

    @Override
    public long native_f19(String str) {
        // long results fall back to 0L here and in the other long wrappers.
        if(!nativeLibLoaded()) {
            return 0L;
        } else {
            return f19(str);
        }
    }

    @Override
    public int native_f20001(String str) {
        // Most int wrappers fall back to -1, but native_f25, native_f40001, native_f40012 and
        // native_f40013 fall back to 0, so callers testing for failure must know which value
        // applies.
        if(!nativeLibLoaded()) {
            return -1;
        } else {
            return f20001(str);
        }
    }

    @Override
    public void native_f20002(int id) {
        // Void wrappers do nothing when the library is absent, so the caller gets no sign that the
        // call was skipped.
        if(!nativeLibLoaded()) {
        } else {
            f20002(id);
        }
    }

    @Override
    public boolean native_f20003(String str, byte[] data) {
        if(!nativeLibLoaded()) {
            return false;
        } else {
            return f20003(str, data);
        }
    }

    @Override
    public boolean native_f20004(int id, String str) {
        if(!nativeLibLoaded()) {
            return false;
        } else {
            return f20004(id, str);
        }
    }

    @Override
    public byte[] native_f20005(int id, byte[] data) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f20005(id, data);
        }
    }

    @Override
    public byte[] native_f20006(int id, String str) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f20006(id, str);
        }
    }

    @Override
    public byte[] native_f20007(int id) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f20007(id);
        }
    }

    @Override
    public byte[] native_f20008(int id, int value) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f20008(id, value);
        }
    }

    @Override
    public byte[] native_f20009(int id) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f20009(id);
        }
    }

    @Override
    public byte[] native_f20010(int id, String str) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f20010(id, str);
        }
    }

    @Override
    public long native_f20011(int id) {
        if(!nativeLibLoaded()) {
            return 0L;
        } else {
            return f20011(id);
        }
    }

    @Override
    public void native_f20012(int id) {
        if(!nativeLibLoaded()) {
        } else {
            f20012(id);
        }
    }

    @Override
    public long native_f20013(int id) {
        if(!nativeLibLoaded()) {
            return 0L;
        } else {
            return f20013(id);
        }
    }

    @Override
    public void native_f20014(int id, byte[] data) {
        if(!nativeLibLoaded()) {
        } else {
            f20014(id, data);
        }
    }

    @Override
    public void native_f20015(int id, int value, byte[] data) {
        if(!nativeLibLoaded()) {
        } else {
            f20015(id, value, data);
        }
    }

    @Override
    public void native_f20016(int id, String str, byte[] data) {
        if(!nativeLibLoaded()) {
        } else {
            f20016(id, str, data);
        }
    }

    @Override
    public void native_f20017(int id) {
        if(!nativeLibLoaded()) {
        } else {
            f20017(id);
        }
    }

    @Override
    public void native_f20018(int id) {
        if(!nativeLibLoaded()) {
        } else {
            f20018(id);
        }
    }

    @Override
    public boolean native_f20019(int id) {
        if(!nativeLibLoaded()) {
            return false;
        } else {
            return f20019(id);
        }
    }

    @Override
    public int native_f25(int value) {
        if(!nativeLibLoaded()) {
            return 0;
        } else {
            return f25(value);
        }
    }

    @Override
    public String native_f26(long value) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f26(value);
        }
    }

    @Override
    public String native_f27(long value) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f27(value);
        }
    }

    @Override
    public int native_f28(String str, int value) {
        if(!nativeLibLoaded()) {
            return -1;
        } else {
            return f28(str, value);
        }
    }

    @Override
    public int native_f29(String str, int value) {
        if(!nativeLibLoaded()) {
            return -1;
        } else {
            return f29(str, value);
        }
    }

    @Override
    public int native_f30(String str, String other) {
        if(!nativeLibLoaded()) {
            return -1;
        } else {
            return f30(str, other);
        }
    }

    @Override
    public boolean native_f30001(byte[] data) {
        if(!nativeLibLoaded()) {
            return false;
        } else {
            return f30001(data);
        }
    }

    @Override
    public byte[] native_f30002(byte[] data) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f30002(data);
        }
    }

    @Override
    public int native_f31(String str, boolean flag) {
        if(!nativeLibLoaded()) {
            return -1;
        } else {
            return f31(str, flag);
        }
    }

    @Override
    public boolean native_f32(boolean flag) {
        if(!nativeLibLoaded()) {
            return false;
        } else {
            return f32(flag);
        }
    }

    @Override
    public int native_f40001() {
        if(!nativeLibLoaded()) {
            return 0;
        } else {
            return f40001();
        }
    }

    @Override
    public int native_f40002(int id, Object obj, byte[] data) {
        if(!nativeLibLoaded()) {
            return -1;
        } else {
            return f40002(id, obj, data);
        }
    }

    @Override
    public void native_f40003(int id) {
        if(!nativeLibLoaded()) {
        } else {
            f40003(id);
        }
    }

    /**
     * Returns 0L when the library is absent; because a failed load is never retried, the
     * handle-taking wrappers below also see it as absent and never pass such a 0L to native code.
     */
    public long native_f40004() {
        if(!nativeLibLoaded()) {
            return 0L;
        } else {
            return f40004();
        }
    }

    /**
     * Without the library the buffer range is ignored and nothing happens.
     */
    public void native_f40005(long handle, byte[] data, int offset, int length) {
        if(!nativeLibLoaded()) {
        } else {
            f40005(handle, data, offset, length);
        }
    }

    /**
     * Returns null for an absent library even when handle is valid.
     */
    public byte[] native_f40006(long handle) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f40006(handle);
        }
    }

    public void native_f40007(long handle) {
        if(!nativeLibLoaded()) {
        } else {
            f40007(handle);
        }
    }

    public byte[] native_f40008(byte[] data, int offset, int length) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f40008(data, offset, length);
        }
    }

    public byte[] native_f40009(byte[] data, int dataLength, byte[] other, int otherLength, int mode) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f40009(data, dataLength, other, otherLength, mode);
        }
    }

    public byte[] native_f40010(byte[] data, int dataLength, byte[] other, int otherLength, int mode) {
        if(!nativeLibLoaded()) {
            return null;
        } else {
            return f40010(data, dataLength, other, otherLength, mode);
        }
    }

    public long native_f40011(byte[] data) {
        if(!nativeLibLoaded()) {
            return 0L;
        } else {
            return f40011(data);
        }
    }

    /**
     * Returns 0 without writing to output when the library is absent, which reads the same as zero
     * bytes produced.
     */
    public int native_f40012(long handle, byte[] input, int offset, int length, byte[] output, int outputOffset) {
        if(!nativeLibLoaded()) {
            return 0;
        } else {
            return f40012(handle, input, offset, length, output, outputOffset);
        }
    }

    public int native_f40013(long handle, byte[] output, int offset) {
        if(!nativeLibLoaded()) {
            return 0;
        } else {
            return f40013(handle, output, offset);
        }
    }

    public void native_f40014(long handle) {
        if(!nativeLibLoaded()) {
        } else {
            f40014(handle);
        }
    }

    @Override
    public void native_f40023(boolean flag) {
        if(!nativeLibLoaded()) {
        } else {
            f40023(flag);
        }
    }

    /**
     * Takes effect only if called before the first load attempt, because loadNativeLib reads
     * customLibPath only while loadState is 0.
     */
    public void setCustomLibPath(String path) {
        this.customLibPath = path;
    }

    /**
     * Static native declarations bound by JNI to whichever copy of libeasyclean-jni loadNativeLib
     * managed to load; calling any of them directly before a successful load throws
     * UnsatisfiedLinkError.
     */
    public static native byte[] f16(String str, int value);

    public static native byte[] f17(String str);

    public static native boolean f18(String str);

    public static native long f19(String str);

    public static native byte[] f10000(byte[] data, int offset, int length, boolean flag);

    public static native byte[] f10001(byte[] data, int offset, int length, int mode, boolean flag);

    public static native int f20001(String str);

    public static native void f20002(int id);

    public static native boolean f20003(String str, byte[] data);

    public static native boolean f20004(int id, String str);

    public static native byte[] f20005(int id, byte[] data);

    public static native byte[] f20006(int id, String str);

    public static native byte[] f20007(int id);

    public static native byte[] f20008(int id, int value);

    public static native byte[] f20009(int id);

    public static native byte[] f20010(int id, String str);

    public static native long f20011(int id);

    public static native void f20012(int id);

    public static native long f20013(int id);

    public static native void f20014(int id, byte[] data);

    public static native void f20015(int id, int value, byte[] data);

    public static native void f20016(int id, String str, byte[] data);

    public static native void f20017(int id);

    public static native void f20018(int id);

    public static native boolean f20019(int id);

    public static native int f25(int value);

    public static native String f26(long value);

    public static native String f27(long value);

    public static native int f28(String str, int value);

    public static native int f29(String str, int value);

    public static native int f30(String str, String other);

    public static native boolean f30001(byte[] data);

    public static native byte[] f30002(byte[] data);

    public static native int f31(String str, boolean flag);

    public static native boolean f32(boolean flag);

    public static native int f40001();

    public static native int f40002(int id, Object obj, byte[] data);

    public static native void f40003(int id);

    public static native long f40004();

    public static native void f40005(long handle, byte[] data, int offset, int length);

    public static native byte[] f40006(long handle);

    public static native void f40007(long handle);

    public static native byte[] f40008(byte[] data, int offset, int length);

    public static native byte[] f40009(byte[] data, int dataLength, byte[] other, int otherLength, int mode);

    public static native byte[] f40010(byte[] data, int dataLength, byte[] other, int otherLength, int mode);

    public static native long f40011(byte[] data);

    public static native int f40012(long handle, byte[] input, int offset, int length, byte[] output, int outputOffset);

    public static native int f40013(long handle, byte[] output, int offset);

    public static native void f40014(long handle);

    /**
     * f40015 through f40021 have no native_ counterpart in this class, so anyone calling them must
     * check nativeLibLoaded first.
     */
    public static native boolean f40015(Object obj, byte[] data, byte[] other);

    public static native String f40016(int id, String str);

    public static native long f40017(boolean flag);

    public static native int f40018(long handle, byte[] input, int offset, int length, byte[] output, int outputOffset);

    public static native int f40019(long handle, byte[] output, int offset);

    public static native void f40020(long handle);

    public static native byte[] f40021(byte[] data, byte[] other);

    public static native void f40023(boolean flag);

    // References the native methods from code; the condition never holds at runtime.
    static {
        // The condition is computed at runtime, so these calls stay reachable in the code, yet
        // none runs during class initialization, when the library may not be loaded and each call
        // would throw UnsatisfiedLinkError.
        if (NeverTrue()) {
            f16("", 0);
            f17("");
            f18("");
            f19("");

            f25(0);
            f26(0);
            f27(0);
            f28("", 0);
            f29("", 0);
            f30("", "");
            f31("", false);

            // Null arrays and zero handles are passed freely because this branch is never taken.
            f10000(null, 0, 0, false);
            f10001(null, 0, 0, 0, false);

            f20001("");
            f20002(0);
            f20003("", null);
            f20004(0, "");
            f20005(0, null);
            f20006(0, "");
            f20007(0);
            f20008(0, 0);
            f20009(0);
            f20010(0, "");
            f20011(0);
            f20012(0);
            f20013(0);
            f20014(0, null);
            f20015(0, 0, null);
            f20016(0, "", null);
            f20017(0);
            f20018(0);
            f20019(0);

            f30001(null);
            f30002(null);

            f40001();
            f40002(0, null, null);
            f40003(0);
            f40004();
            f40005(0, null, 0, 0);
            f40006(0);
            f40007(0);
            f40008(null, 0, 0);
            f40009(null, 0, null, 0, 1);
            f40010(null, 0, null, 0, 1);
            f40011(null);
            f40012(0, null, 0, 0, null, 0);
            f40013(0, null, 0);
            f40014(0);
            f40015(null, null, null);
            f40016(0, null);
            f40017(false);
            f40018(0, null, 0, 0, null, 0);
            f40019(0, null, 0);
            f40020(0);
            f40023(false);
        }
    }

    // Checks a^n + b^n == c^n for n >= 3, which has no positive integer solutions.
    public static boolean NeverTrue() {
        // l1 lies in 1..31: the clock value taken mod 31, plus one.
        long l1 = Math.abs(System.currentTimeMillis()) % 31 + 1;
        // Math.random returns a value in [0, 1), so rounding yields 0 or 1 and l2 is 1 or 2.
        long l2 = Math.abs(Math.round(Math.random())) % 37 + 1;
        // Integer division floors the mean; for example l1 = 5 and l2 = 1 give l3 = 3.
        long l3 = (l1 + l2) / 2;
        // exp is 3 when l1 is even and 4 when l1 is odd; in the example l1 = 5 gives 4.
        double exp = l1 % 2 + 3;
        double r1 = Math.pow(l1, exp);
        double r2 = Math.pow(l2, exp);
        // The right side uses l3 + 1; in the example 5^4 + 1^4 = 626 is compared with 4^4 = 256,
        // giving false.
        double r3 = Math.pow(l3 + 1, exp);
        // Every power stays far below 2^53 (the largest, 31^4, is 923521), so the double sums are
        // exact and the comparison matches integer arithmetic.
        return (r1 + r2 == r3);
    }
}
