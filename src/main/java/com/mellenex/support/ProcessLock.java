package com.mellenex.support;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock shared by threads and by the app's processes: a ReentrantLock for threads and a file lock
 * on files/.photo_sdk.lock for processes. lock() waits at most timeout ms for each, and carries on
 * without the lock it could not get.
 */
public class ProcessLock {
    private final ReentrantLock threadLock = new ReentrantLock();
    private RandomAccessFile file;
    private FileLock fileLock;
    private int holds;

    public void lock(Context context, long timeout) {
        boolean got;
        try {
            got = threadLock.tryLock(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            got = false;
        }
        if (!got) {
            return;
        }
        holds++;
        if (holds > 1 || context == null) {
            return;
        }
        long end = System.currentTimeMillis() + timeout;
        try {
            file = new RandomAccessFile(new File(context.getFilesDir(), ".photo_sdk.lock"), "rw");
            FileChannel channel = file.getChannel();
            while (fileLock == null) {
                fileLock = channel.tryLock();
                if (fileLock != null || System.currentTimeMillis() > end) {
                    break;
                }
                Thread.sleep(20L);
            }
        } catch (Throwable ignored) {
        }
    }

    public void unlock() {
        if (!threadLock.isHeldByCurrentThread()) {
            return;
        }
        holds--;
        if (holds == 0) {
            try {
                if (fileLock != null) {
                    fileLock.release();
                }
            } catch (Throwable ignored) {
            }
            fileLock = null;
            IoUtils.closeQuietly(file);
            file = null;
        }
        threadLock.unlock();
    }
}
