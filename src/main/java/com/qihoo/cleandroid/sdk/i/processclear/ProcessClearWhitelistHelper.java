/*
 * Loads every clearable installed app on a background thread and splits it into whitelisted and
 * non-whitelisted WhitelistInfo lists. A package goes into the first list when it appears in a map
 * merged from the user's whitelist and a default whitelist; the load then signals the CallBack
 * through the handler. Edits mark entries through flag: 0 means whitelisted, 1 means a default
 * entry the user removed, and -1 means not whitelisted. refreshLists later moves each entry to the
 * matching list, and writes are saved by AsyncTasks. The lock object guards the lists, the cache
 * and the IWhitelist calls across the UI, loader and save threads.
 */
package com.qihoo.cleandroid.sdk.i.processclear;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.qihoo.cleandroid.sdk.i.whitelist.IWhitelist;
import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 应用加速白名单辅助类
 * 
 */
public class ProcessClearWhitelistHelper {
	/** 应用加速白名单管理接口 */
	public final IWhitelist whitelist;
	/**
	 * Held by the loader, by list rebuilding, by cache edits and by background saves, so a save
	 * never runs while the lists or the whitelist are being changed.
	 */
	public final Object lock = new Object();
	/** 白名单列表 */
	public ArrayList<WhitelistInfo> whitelistList = null;
	/** 非白名单列表 */
	public List<WhitelistInfo> unWhitelistList = new ArrayList<WhitelistInfo>();
	public final Context context;
	public boolean stopped;
	/**
	 * Set by removeWhitelist and saveCacheWhiteList and never reset here, so it reports whether
	 * any change was written since construction.
	 */
	public boolean whitelistChanged = false;
	/** 异步加载完毕后回调接口 */
	public CallBack callBack;
	public final PackageManager packageManager;
	/**
	 * Pending whitelist additions keyed by package name; adding the same package again replaces
	 * the earlier entry.
	 */
	public final HashMap cache = new HashMap();
	/** 用于通知异步加载的Handler */
	public final Handler handler = new Handler() {

		@Override
		public final void dispatchMessage(Message msg) {
			// Handler() with no Looper binds to the thread that built the helper, so onLoadingEnd
			// runs there; message 1 is the only one acted on.
			switch (msg.what) {
				case 1 :
					if (callBack != null) {
						callBack.onLoadingEnd();
					}
					break;
				default :
					break;
			}
		}
	};

	/** 应用名称的排序 */
	public final Comparator<WhitelistInfo> descComparator = new DescComparator();

	/**
	 * 系统应用排在用户应用后，系统应用也需要根据名称排序
	 */
	public final Comparator<WhitelistInfo> systemAppComparator = new Comparator<WhitelistInfo>() {
		private final Collator collator = Collator.getInstance();

		@Override
		public final int compare(WhitelistInfo whitelistinfo,
				WhitelistInfo whitelistinfo1) {
			int j;
			int k;
			int l;
			// The system-app check is computed once per entry and stored in its bundle, so sorting
			// writes into the items and later comparisons skip PackageManager.
			if (whitelistinfo.bundle == null) {
				whitelistinfo.bundle = new Bundle();
				if (SystemUtils.isSystemApp(whitelistinfo.packageName,
						packageManager)) {
					whitelistinfo.bundle.putInt("systemApp", 1);
				} else {
					whitelistinfo.bundle.putInt("systemApp", 0);
				}
			}
			if (whitelistinfo1.bundle == null) {
				whitelistinfo1.bundle = new Bundle();
				if (SystemUtils.isSystemApp(whitelistinfo1.packageName,
						packageManager)) {
					whitelistinfo1.bundle.putInt("systemApp", 1);
				} else {
					whitelistinfo1.bundle.putInt("systemApp", 0);
				}
			}
			j = whitelistinfo.bundle.getInt("systemApp");
			k = whitelistinfo1.bundle.getInt("systemApp");
			// A user app (0) sorts before a system app (1); ties are ordered by desc under the
			// collator.
			if (j > k) {
				l = 1;
			} else if (j < k) {
				l = -1;
			} else {
				l = collator.compare(whitelistinfo.desc, whitelistinfo1.desc);
			}
			return l;
		}
	};

	/**
	 * 构造函数
	 */
	public ProcessClearWhitelistHelper(Context context) {
		this.context = context;
		this.packageManager = context.getPackageManager();
		whitelist = ClearSDKUtils.getWhitelistImpl(context);
		// 初始化应用加速白名单管理接口
		whitelist.init(1);
	}
	/**
	 * 创建默认白名单
	 * 获取用户的自定义白名单
	 * 保存用户自定义白名单中，flag的值为0的项目
	 */
	public static HashMap buildWhitelistMap(ProcessClearWhitelistHelper processClearWhiteListHelper) {
		// Returns an empty map when no whitelist is set, so every package then lands in the
		// non-whitelisted list.
		HashMap hashmap = new HashMap();
		IWhitelist iwhitelist = processClearWhiteListHelper.whitelist;
		if (iwhitelist != null) {
			IWhitelist iwhitelist1 = ClearSDKUtils.getWhitelistImpl(processClearWhiteListHelper.context);
			// A second IWhitelist instance initialised with 0 supplies the list the code treats as
			// the default whitelist; it is destroyed right after reading.
			iwhitelist1.init(0);
			//创建默认白名单
			List default_whitelist = iwhitelist1.getWhitelist();
			iwhitelist1.destroy();
			//获取用户自定义白名单
			List current_whitelist = iwhitelist.getWhitelist();
			//保存用户自定义白名单中，flag的值为0的项目
			if(current_whitelist != null){
				for(Iterator iter = current_whitelist.iterator();iter.hasNext();){
					WhitelistInfo whitelistinfo = (WhitelistInfo)iter.next();
					// Only user entries with flag 0 are kept, which drops both explicit removals
					// (1) and cleared entries (-1).
					if(whitelistinfo.flag == 0){
						hashmap.put(whitelistinfo.packageName, whitelistinfo);
					}
				}
			}
			//处理默认白名单
			for(Iterator iterator = default_whitelist.iterator();iterator.hasNext();){
				WhitelistInfo default_whitelistinfo = (WhitelistInfo) iterator.next();
				String packageName = default_whitelistinfo.packageName;
				// -1 means the package is absent from the user list; the first user entry with the
				// same package name decides the flag.
				int flag = -1;
				//获取该应用在用户自定义白名单中的flag值
				if (current_whitelist != null) {
					Iterator iterator1 = current_whitelist.iterator();
					do {
						if (!iterator1.hasNext()) {
							break;
						}
						WhitelistInfo whitelistinfo1 = (WhitelistInfo) iterator1
							.next();
						if (!whitelistinfo1.packageName.equals(packageName)) {
							continue;
						}
						flag = whitelistinfo1.flag;
						break;
					} while (true);
				}
				// A type-1 default entry is whitelisted unless the user marked it 1. For example,
				// default A with user flag 1 is left out, while default A with no user entry is
				// added with flag 0.
				if (default_whitelistinfo.type == 1 && flag != 1) {
					//默认白名单类型为1,并且该应用在用户自定义白名单的flag值不为1
					WhitelistInfo whitelistinfo2 = new WhitelistInfo();
					whitelistinfo2.flag = 0;
					whitelistinfo2.type = default_whitelistinfo.type;
					whitelistinfo2.packageName = packageName;
					// A default entry replaces any user entry already stored for the same package.
					hashmap.put(whitelistinfo2.packageName, whitelistinfo2);
				}
			}

		}
		return hashmap;
	}

	/**
	 * 开始加载白名单列表
	 * 
	 * @param callBack
	 *            异步加载完毕后回调接口
	 */
	public void startLoad(CallBack callBack) {
		this.callBack = callBack;
		// Each call starts a new LoadThread; clearing stopped lets it run even after an earlier
		// stopLoad.
		stopped = false;
		new LoadThread().start();
	}

	/**
	 * 停止加载，同时清空列表
	 */
	public void stopLoad() {
		// The loader checks stopped before each package and returns without notifying the
		// callback; the lists are cleared here without taking the lock.
		stopped = true;
		if (unWhitelistList != null) {
			unWhitelistList.clear();
		}
		if (whitelistList != null) {
			whitelistList.clear();
		}
	}

	/**
	 * 按flag重建白名单及非白名单列表并排序
	 */
	public final void refreshLists() {
		// Both lists are rebuilt as new objects, so references returned by earlier getter calls
		// are not updated.
		synchronized (lock) {
			// 重建列表
			ArrayList<WhitelistInfo> newUnwhitelist = new ArrayList<WhitelistInfo>();
			ArrayList<WhitelistInfo> newWhitelist = new ArrayList<WhitelistInfo>();
			if (whitelistList != null) {
				for (WhitelistInfo info : whitelistList) {
					// Only flag 0 counts as whitelisted; an entry given flag 0 by
					// addWhiteListToCache therefore moves to whitelistList on the next rebuild.
					if (info.flag == 0) {
						newWhitelist.add(info);
					} else {
						newUnwhitelist.add(info);
					}
				}
			}
			if (unWhitelistList != null) {
				for (WhitelistInfo info : unWhitelistList) {
					if (info.flag == 0) {
						newWhitelist.add(info);
					} else {
						newUnwhitelist.add(info);
					}
				}
			}
			// whitelistList is sorted by name only, while unWhitelistList puts user apps before
			// system apps.
			whitelistList = newWhitelist;
			unWhitelistList = newUnwhitelist;
			Collections.sort(whitelistList, descComparator);
			Collections.sort(unWhitelistList, systemAppComparator);
		}
	}

	/**
	 * 获取白名单列表
	 */
	public ArrayList<WhitelistInfo> getWhitelistList() {
		refreshLists();
		return whitelistList;
	}

	/**
	 * 获取非白名单列表
	 */
	public List<WhitelistInfo> getUnWhitelistList() {
		refreshLists();
		return unWhitelistList;
	}

	/**
	 * 白名单是否有过修改
	 */
	public boolean isWhitelistChanged() {
		return whitelistChanged;
	}

	/**
	 * 从白名单中移除指定应用并异步保存
	 */
	public void removeWhitelist(WhitelistInfo whitelistinfo) {
		synchronized (lock) {
			// A type-1 entry comes from the default whitelist, so it is stored with flag 1 to
			// record the removal; buildWhitelistMap then leaves it out on the next load.
			if (whitelistinfo.type == 1) {
				whitelistinfo.flag = 1;
				whitelist.insert(whitelistinfo);
			} else {
				// Other entries are deleted outright, and flag -1 sends them to the
				// non-whitelisted list on the next refresh.
				whitelistinfo.flag = -1;
				whitelist.remove(whitelistinfo);
			}
		}
		whitelistChanged = true;
		(new AsyncTask() {
			@Override
			public final Object doInBackground(Object aobj[]) {
				// The save runs under the lock, so it waits for any list rebuild or load in
				// progress.
				synchronized (lock) {
					Thread.currentThread().setName("s_cl-p_procwh-0");
					return Boolean.valueOf(whitelist.save());
				}
			}
		}).execute(new Void[0]);
	}

	/**
	 * 将指定应用设置到程序自身的缓存中
	 */
	public void addWhiteListToCache(WhitelistInfo whitelistinfo) {
		synchronized (lock) {
			// Setting flag 0 now makes refreshLists show the app as whitelisted before anything is
			// saved.
			whitelistinfo.flag = 0;
			cache.put(whitelistinfo.packageName, whitelistinfo);
		}
	}

	/**
	 * 将指定应用从程序自身的缓存移除
	 */
	public void removeWhiteListFromCache(WhitelistInfo whitelistinfo) {
		synchronized (lock) {
			whitelistinfo.flag = -1;
			cache.remove(whitelistinfo.packageName);
		}
	}

	/**
	 * 判断是否有进行设置的白名单
	 */
	public boolean isNeedSaveWhitelist() {
		synchronized (lock) {
			return cache.size() > 0;
		}
	}

	/**
	 * 将缓存中的应用写入白名单并异步保存
	 */
	public void saveCacheWhiteList() {
		synchronized (lock) {
			// With nothing cached, it returns before whitelistChanged is set or a save is started.
			if (cache.isEmpty()) {
				return;
			}
			Iterator iterator = cache.entrySet().iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}
				java.util.Map.Entry entry = (java.util.Map.Entry) iterator
						.next();
				WhitelistInfo whitelistinfo = (WhitelistInfo) entry.getValue();
				whitelist.insert(whitelistinfo);
			} while (true);
			// The cache is emptied inside the lock after every entry is inserted, so
			// isNeedSaveWhitelist then returns false.
			cache.clear();
		}
		// Saving happens on an AsyncTask that takes the lock, so it writes after the inserts above
		// are complete.
		whitelistChanged = true;
		(new AsyncTask() {
			@Override
			public final Object doInBackground(Object aobj[]) {
				Thread.currentThread().setName("s_cl-p_procwh-1");
				synchronized (lock) {
					return Boolean.valueOf(whitelist.save());
				}
			}
		}).execute(new Void[0]);
	}

	/**
	 * 清空所有暂时添加
	 */
	public void clearTempAdd() {
		synchronized (lock) {
			Map.Entry cacheEntryWhiteList;
			WhitelistInfo mWhitelistInfo;
			for (Iterator localIterator1 = cache.entrySet().iterator(); localIterator1
					.hasNext();) {
				cacheEntryWhiteList = (Map.Entry) localIterator1.next();
				((WhitelistInfo) cacheEntryWhiteList.getValue()).flag = -1;
				for (Iterator iterator1 = unWhitelistList.iterator(); iterator1
						.hasNext();) {
					mWhitelistInfo = (WhitelistInfo) iterator1.next();
					// Only the first unWhitelistList entry with the cached package name is reset;
					// entries already moved to whitelistList by a refresh are not checked.
					if (!((String) cacheEntryWhiteList.getKey())
							.equals(mWhitelistInfo.packageName)) {
						continue;
					}
					mWhitelistInfo.flag = -1;
					break;
				}

			}
			cache.clear();
		}
	}

	/**
	 * 加载白名单列表
	 * 
	 */
	public class LoadThread extends Thread {

		@Override
		public final void run() {
			/*
			 * 获取可清理的已安装应用,并忽略自身,
			 * 按是否在白名单中分为两个列表.
			 */
			Thread.currentThread().setName("s_cl-pcwh-0");
			IProcessCleaner iprocesscleaner;
			synchronized (lock) {
				// The map is built and the app list fetched while the lock is held, so saves and
				// cache edits wait until the whole load finishes.
				HashMap whitelistmap = buildWhitelistMap(ProcessClearWhitelistHelper.this);
				iprocesscleaner = ClearSDKUtils
						.getProcessCleanerImpl(context);
				iprocesscleaner.init(context);
				List<String> installedPackageList = iprocesscleaner
						.getClearableInstalledAppList();
				iprocesscleaner.destroy();

				if (installedPackageList != null) {
					ArrayList<WhitelistInfo> system_app_whitelist = new ArrayList<WhitelistInfo>();
					ArrayList<WhitelistInfo> user_app_whitelist = new ArrayList<WhitelistInfo>();
					String thispackagename = context.getPackageName();
					for (String packageName : installedPackageList) {
						// 停止异步
						if (stopped) {
							// Returning here releases the lock without replacing the lists and
							// without sending message 1.
							return;
						}

						// The host app's own package is never listed.
						if (thispackagename.equals(packageName)) {
							continue;
						}

						String s1 = SystemUtils.getAppName(packageName,
								packageManager);
						WhitelistInfo whitelist_info = (WhitelistInfo) whitelistmap
								.get(packageName);
						// Packages found in the map reuse the map's WhitelistInfo and fill in its
						// display name; all others get a new entry with default fields.
						if (whitelist_info != null) {
							whitelist_info.desc = s1;
							system_app_whitelist.add(whitelist_info);
						} else {
							WhitelistInfo whitelistinfo4 = new WhitelistInfo();
							whitelistinfo4.packageName = packageName;
							whitelistinfo4.desc = s1;
							user_app_whitelist.add(whitelistinfo4);
						}
					}

					// If getClearableInstalledAppList returned null, the lists keep their previous
					// contents, but message 1 is still sent.
					ProcessClearWhitelistHelper.this.whitelistList = system_app_whitelist;
					ProcessClearWhitelistHelper.this.unWhitelistList = user_app_whitelist;
				}
			}
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * 异步加载结束后的回调接口
	 */
	public interface CallBack {
		/**
		 * 异步加载结束，进行界面更新
		 */
		void onLoadingEnd();
	}
}
