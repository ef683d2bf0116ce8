// Stand-in for the vendor cleaning SDK: options of a duplicate-file scan, written from DuplicateFilePresenter.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public class RepeatFileScanParam {
    private boolean scanUseCache;
    private long cacheExpireTime;
    private long cacheOccurTime;
    /** Files smaller than this are not compared. */
    private long minFileSize = 1;

    public void setScanUseCache(boolean use) {
        scanUseCache = use;
    }

    public boolean isScanUseCache() {
        return scanUseCache;
    }

    public long getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(long ms) {
        cacheExpireTime = ms;
    }

    public long getCacheOccurTime() {
        return cacheOccurTime;
    }

    public void setCacheOccurTime(long ms) {
        cacheOccurTime = ms;
    }

    public long getMinFileSize() {
        return minFileSize;
    }

    public void setMinFileSize(long size) {
        minFileSize = size;
    }
}
