// Stand-in for the vendor cleaning SDK: one bucket of sizes to warn about before a clear, written from BaseClearHelper.getCleanWarnInfos.
package com.qihoo.cleandroid.sdk;

public class CleanWarnInfo {
    public int type;
    public long size;
}
