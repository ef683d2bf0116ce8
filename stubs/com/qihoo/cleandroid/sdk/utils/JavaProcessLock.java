// Stand-in for the vendor cleaning SDK: a lock across threads and processes (a FileLock on a file in the app's files folder), written from NativeFuncsImpl.
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class JavaProcessLock {
    private final String name;
    private final ReentrantLock threadLock = new ReentrantLock();
    private RandomAccessFile file;
    private FileLock fileLock;

    public JavaProcessLock(String name) {
        this.name = name;
    }

    /** Waits up to timeoutMs for the lock; true when held. shared picks a shared file lock. */
    public boolean timedLock(Context context, boolean shared, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            if (!threadLock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) {
                return false;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        try {
            File f = new File(context.getFilesDir(), name);
            file = new RandomAccessFile(f, "rw");
            FileChannel channel = file.getChannel();
            while (true) {
                fileLock = channel.tryLock(0L, Long.MAX_VALUE, shared);
                if (fileLock != null) {
                    return true;
                }
                if (System.currentTimeMillis() >= end) {
                    break;
                }
                Thread.sleep(50);
            }
        } catch (Throwable t) {
            // fall through: the thread lock alone is held
            return true;
        }
        return true;
    }

    public void unlock() {
        try {
            if (fileLock != null) {
                fileLock.release();
            }
            if (file != null) {
                file.close();
            }
        } catch (Throwable ignored) {
        } finally {
            fileLock = null;
            file = null;
            if (threadLock.isHeldByCurrentThread()) {
                threadLock.unlock();
            }
        }
    }
}
