/*
 * Static helpers for the process-clear screens. They read /proc/meminfo for total and free memory
 * and turn a memory amount into a percentage of total RAM or into a stepped save-time figure. They
 * also copy an AppPackageInfo and derive the select, system and clearable flags that a list row
 * shows. Total memory is returned in bytes but free memory in kB, so callers must not mix the two
 * results without converting.
 */
package com.qihoo.cleandroid.sdk.i.processclear;

import android.content.Context;
import android.os.Bundle;

import clear.sdk.ClearCore;
import clear.sdk.FileUtils;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * 进程清理工具类
 * 
 */
public class ProcessClearUtils {

	public static final String UI_FLAG_HAS_CLEAR_PROCESS = "ui_proc";
	public static final String UI_FLAG_SELECT = "ui_select";
	public static final String UI_FLAG_SYSTEM = "ui_system";

	/**
	 * 计算应用使用的内存占总物理内存的百分比
	 * 
	 * @param usedMemory
	 *            内存大小（byte）
	 * @return 占比（%）
	 */
	public static final double calculateSpeedUp(long usedMemory) {
		// Reads /proc/meminfo on every call; a failed read yields -1024, not zero.
		long totalSize = getMemoryTotalSize();
		// Zero total gives 0.0 instead of dividing by zero; for example 536870912 bytes of a
		// 2147483648-byte total gives 25.0.
		return totalSize == 0 ? 0.0 : (usedMemory * 100.0D / totalSize);
	}

	/**
	 * 根据内存大小计算可节省的时间
	 * 
	 * @param usedMemory
	 *            内存大小（byte）
	 */
	public static final double calculateSaveTime(long usedMemory) {
		// 20M以下=0; 20M~100M=5; 100M~200M=12; 200M~400M=15;
		if (0 <= usedMemory && usedMemory < 20971520L) {
			// A negative usedMemory fails every range check here and falls through to 20.
			return 0;
		} else if (20971520L <= usedMemory
				&& usedMemory < 104857600L) {
			return 5;
		} else if (104857600L <= usedMemory
				&& usedMemory < 209715200L) {
			return 12;
		} else if (209715200L <= usedMemory
				&& usedMemory < 419430400L) {
			return 15;
		}
		// 400M以上
		return 20;
	}

	/**
	 * 复制一个AppPackageInfo，内部的部分对象为浅复制
	 */
	public static AppPackageInfo cloneAppPackageInfo(AppPackageInfo src) {
		if (src == null) {
			return null;
		}
		AppPackageInfo dst = new AppPackageInfo();
		try {
			dst.packageName = src.packageName;
			dst.appName = src.appName;
			dst.flag = src.flag;
			dst.isDefaultChoosen = src.isDefaultChoosen;
			dst.userSelection = src.userSelection;
			// The pid arrays get new storage, so changing the copy's pids does not touch the
			// source arrays.
			if (src.pids != null) {
				dst.pids = new int[src.pids.length];
				int i = 0;
				for (int pid : src.pids) {
					dst.pids[i++] = pid;
				}
			}
			if (src.clearablePids != null) {
				dst.clearablePids = new int[src.clearablePids.length];
				int i = 0;
				for (int pid : src.clearablePids) {
					dst.clearablePids[i++] = pid;
				}
			}
			dst.uid = src.uid;
			dst.type = src.type;
			dst.usedMemory = src.usedMemory;
			dst.clearMemory = src.clearMemory;
			// Bundle entries are merged only when the freshly built object already has a bundle;
			// otherwise the copy keeps whatever bundle the constructor set. An exception part way
			// through leaves a partly filled copy, which is still returned.
			if (dst.bundle != null && src.bundle != null) {
				dst.bundle.putAll(src.bundle);
			}
		} catch (Exception e) {
		}
		return dst;
	}

	/**
	 * 获取ProcessUiItem
	 */
	public static ProcessUiItem getUiFlagsFromData(AppPackageInfo data) {
		if (data == null) {
			return null;
		}
		ProcessUiItem item = new ProcessUiItem();
		// A null or empty clearablePids array leaves hasClearProcess false.
		if (data.clearablePids != null && 0 < data.clearablePids.length) {
			item.hasClearProcess = true;
		}
		boolean select = (data.isDefaultChoosen == 1);
		boolean system = (data.flag == 1);
		// System apps are never preselected: flag 1 with isDefaultChoosen 1 gives select false and
		// system true.
		item.select = (select && !system);
		item.system = system;
		return item;
	}

	/**
	 * 获取总内存大小（byte），失败时返回-1024
	 */
	public static final long getMemoryTotalSize() {
		String dir = "/proc/meminfo";
		BufferedReader br = null;
		long memTotal;
		try {
			br = new BufferedReader(FileUtils.openReader(dir));
			// 循环读取
			String memTotalStr = null;
			String line;
			while ((line = br.readLine()) != null) {
				if (line.startsWith("MemTotal:")) {
					// Splitting a line such as "MemTotal:   3924356 kB" on runs of spaces makes
					// index 1 the numeric kB value.
					memTotalStr = line.split(" +")[1];
					break;
				}
			}
			// If no MemTotal line exists, memTotalStr stays null and Long.valueOf throws, which
			// leads to the -1 path.
			memTotal = Long.valueOf(memTotalStr);
		} catch (Exception e) {
			memTotal = -1;
		} finally {
			// 关闭
			if (br != null) {
				try {
					br.close();
				} catch (Exception e) {
				}
			}
		}
		// Converts kB to bytes, so the failure value -1 becomes -1024.
		return memTotal * 1024;
	}

	/**
	 * 获取空闲内存大小（MemFree + Buffers + Cached，单位kB），失败时返回-1024
	 */
	public static long getMemoryFreeSize() {
		// Stays -1024 when any of the three lines is missing or unparsable, because the sum below
		// throws and the catch leaves it unchanged.
		long lFreeSize = -1024;
		BufferedReader rf = null;
		try {
			rf = new BufferedReader(FileUtils.openReader("/proc/meminfo"));
			String load = null;
			String bufSize = null;
			String cachedSize = null;
			String totalStr = null;
			int count = 0;
			while ((load = rf.readLine()) != null) {
				if (load.startsWith("MemFree")) {
					count++;
					totalStr = load.split(" +")[1];
					// count rises on each matched line, and reading stops after the third match,
					// since MemFree, Buffers and Cached are all that is needed.
					if (count == 3) {
						break;
					}
				} else if (load.startsWith("Buffers")) {
					count++;
					bufSize = load.split(" +")[1];
					if (count == 3) {
						break;
					}
				} else if (load.startsWith("Cached")) {
					count++;
					cachedSize = load.split(" +")[1];
					if (count == 3) {
						break;
					}
				}
			}
			// The sum stays in kB, for example 100000 + 20000 + 300000 = 420000.
			lFreeSize = Long.valueOf(totalStr) + Long.valueOf(bufSize)
					+ Long.valueOf(cachedSize);
		} catch (Exception e) {
		} finally {
			// 关闭
			if (rf != null) {
				try {
					rf.close();
				} catch (IOException e) {
				}
			}
		}
		return lFreeSize;
	}

	/**
	 * 获取登录状态
	 */
	public static Boolean isLogin(Context context, String channel) {
		return ClearCore.getInstance(context).getAccountManager().isLogin(channel);
	}

	/**
	 * 下拉列表UI用项目
	 */
	public static class ProcessUiItem {
		/** 是否选中 */
		public boolean select;
		/** 是否有可清理的进程 */
		public boolean hasClearProcess;
		/** 是否系统应用 */
		public boolean system;
	}
}
