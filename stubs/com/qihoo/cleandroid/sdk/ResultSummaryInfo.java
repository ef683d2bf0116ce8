// Stand-in for the vendor cleaning SDK: totals of a trash scan, written from BaseClearHelper/TrashClearSDKHelper.
package com.qihoo.cleandroid.sdk;

public class ResultSummaryInfo {
    public long size;
    public long count;
    public long selectedSize;
    public long selectedCount;
}
