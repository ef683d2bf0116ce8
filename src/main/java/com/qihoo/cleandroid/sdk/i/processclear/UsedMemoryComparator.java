/*
 * Sorts AppPackageInfo items by usedMemory, largest first; 300 against 100 returns -1, so 300
 * comes first.
 */
package com.qihoo.cleandroid.sdk.i.processclear;

import java.util.Comparator;

/**
 * 应用使用内存大小的排序
 */
class UsedMemoryComparator implements Comparator<AppPackageInfo> {

	public final int compare(AppPackageInfo appPackageInfo1,
			AppPackageInfo appPackageInfo2) {
		int i = appPackageInfo1.usedMemory;
		int j = appPackageInfo2.usedMemory;
		if (i > j) {
			return -1;
		}
		if (i < j) {
			return 1;
		}
		return 0;
	}
	
}
