/*
 * Splits the trash categories held by the base helper into items selected by default, stored under
 * data type 12, and all other items, stored under data type 13. Each has one public field per
 * category type. The split runs in the reSpitData hook registered at construction: every item, and
 * every child in an item's "subList" bundle entry, goes through classifyInfo, and buildCategory
 * wraps each resulting list before setTrashClearCategory stores it. Afterwards the data type 13
 * category 36 is folded into the front of category 32, and that list is divided by
 * TrashClearUtils.isAppCache into categories 37 (App cache) and 38 (non-App cache).
 * getTrashClearCategory, getTrashClearCategoryList, clear and getResultInfo all read these fields,
 * so their results depend on the last rebuild.
 */
package com.qihoo.cleandroid.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashClearUtils;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * TrashClearSDKHelper拓展类，实现App缓存和非App缓存的拆分
 * 
 */
public class CacheSplitTrashClearSDKHelper extends TrashClearSDKHelper {

	/**
	 * The scan* fields hold what was stored under data type 12, the clear* fields what was stored
	 * under data type 13; reSpitData nulls and rebuilds every one of them, so callers must re-read
	 * them after a rebuild instead of keeping references.
	 */
	public TrashCategory scanCategory36;

	public TrashCategory scanCacheCategory;

	public TrashCategory scanCategory323;

	public TrashCategory scanCategory33;

	public TrashCategory scanCategory34;

	public TrashCategory scanCategory35;

	public TrashCategory scanCategory40;
	
	public TrashCategory clearCategory36;

	public TrashCategory clearCacheCategory;
	
	/**
	 * Only reSpitData sets this and clearNonAppCacheCategory; setTrashClearCategory has no case
	 * for types 37 or 38.
	 */
	public TrashCategory clearAppCacheCategory;
	
	public TrashCategory clearNonAppCacheCategory;

	public TrashCategory clearCategory323;

	public TrashCategory clearCategory33;

	public TrashCategory clearCategory34;

	public TrashCategory clearCategory35;
	
	public CacheSplitTrashClearSDKHelper(Context context){
		super(context);
		// The base helper receives two hooks: refreshData recomputes the held categories in place,
		// and reSpitData rebuilds them from the base category list.
		setExpandCallback(new ExpandCallback() {

			@Override
			public void refreshData() {
				// 刷新相关分类
				TrashClearUtils.refresh(scanCategory36);
				// TrashClearUtils.refresh is called on every field in turn, whether or not the
				// last rebuild left it null.
				TrashClearUtils.refresh(scanCacheCategory);
				TrashClearUtils.refresh(scanCategory323);
				TrashClearUtils.refresh(scanCategory33);
				TrashClearUtils.refresh(scanCategory34);
				TrashClearUtils.refresh(scanCategory35);
				TrashClearUtils.refresh(scanCategory40);
				TrashClearUtils.refresh(clearCategory36);
				TrashClearUtils.refresh(clearCacheCategory);
				TrashClearUtils.refresh(clearAppCacheCategory);
				TrashClearUtils.refresh(clearNonAppCacheCategory);
				TrashClearUtils.refresh(clearCategory323);
				TrashClearUtils.refresh(clearCategory33);
				TrashClearUtils.refresh(clearCategory34);
				TrashClearUtils.refresh(clearCategory35);
				TrashClearUtils.refresh(null);
			}

			@Override
			public void reSpitData() {
				// 清空相关分类
				scanCategory36 = null;

				// All fields are nulled first so a category type that is absent from the new
				// result does not keep an entry from an earlier split.
				scanCacheCategory = null;

				scanCategory323 = null;

				scanCategory33 = null;

				scanCategory34 = null;

				scanCategory35 = null;

				scanCategory40 = null;
				
				clearCategory36 = null;

				clearCacheCategory = null;
				
				clearAppCacheCategory = null;
				
				clearNonAppCacheCategory = null;

				clearCategory323 = null;

				clearCategory33 = null;

				clearCategory34 = null;

				clearCategory35 = null;
				
				// 重新填入相应分类
				List<TrashCategory> categorys = getTrashClearCategoryList();
				for(TrashCategory category : categorys){
					// Categories without an item list yield nothing, so their fields stay null
					// after the rebuild.
					if(category.trashInfoList == null){
						continue;
					}
					ArrayList<TrashInfo> clearList = new ArrayList<TrashInfo>();
					ArrayList<TrashInfo> keepList = new ArrayList<TrashInfo>();
					for(TrashInfo info : category.trashInfoList){
						// An item with a "subList" entry is expandable: its children are
						// classified one by one, and the parent is split into at most two clones.
						ArrayList<TrashInfo> subList = info.bundle.getParcelableArrayList("subList");
						if (subList == null) {
							// 不可展开对象
							classifyInfo(clearList, keepList, info);
						} else {
							ArrayList<TrashInfo> subClearList = new ArrayList<TrashInfo>(6);
							ArrayList<TrashInfo> subKeepList = new ArrayList<TrashInfo>(6);
							// 可展开的对象
							for (TrashInfo subInfo : subList) {
								classifyInfo(subClearList, subKeepList, subInfo);
							}
							//生成新的信息对象，向家长信息添加信息
							if (subClearList.size() > 0) {
								TrashInfo clearInfo;
								try {
									// Example: children A with clearType 2 and B with clearType 0
									// give subClearList [A] and subKeepList [B], since
									// classifyInfo turns B's 0 into 1. The parent then yields one
									// clone with clearType 2, isSelected true and subList [A],
									// which lands in clearList unless it is whitelisted. It also
									// yields one clone with clearType 1 and subList [B], which
									// always lands in keepList.
									clearInfo = info.clone();
									// 克隆属性
									clearInfo.clearType = 2;
									clearInfo.isSelected = true;
									clearInfo.bundle.putParcelableArrayList("subList",subClearList);
									classifyInfo(clearList, keepList, clearInfo);
								} catch (CloneNotSupportedException e) {
									// A failed clone skips the rest of this parent, so its keep
									// half is dropped too.
									continue;
								}
							}
							
							if(subKeepList.size() > 0){
								TrashInfo keepInfo;
								try {
									keepInfo = info.clone();
									// 克隆属性
									keepInfo.clearType = 1;
									keepInfo.isSelected = false;
									keepInfo.bundle.putParcelableArrayList("subList",subKeepList);
									classifyInfo(clearList, keepList, keepInfo);
								} catch (CloneNotSupportedException e) {
								}
							}
						}
					}
					//重置扫描结果列表
					setTrashClearCategory(12, category.type,
							buildCategory(category, clearList));
					// buildCategory returns null for an empty list, so the field for that type is
					// cleared.
					setTrashClearCategory(13, category.type,
							buildCategory(category, keepList));
				}
				
				// 将类型36的分类合并到类型32的分类
				if(clearCategory36 != null){
					if (clearCacheCategory == null) {
						clearCacheCategory = new TrashCategory(32);
					}
					
					// addAll at index 0 puts the category 36 items ahead of the existing category
					// 32 items, and nulling the 36 field afterwards leaves them listed only under
					// 32.
					clearCacheCategory.trashInfoList.addAll(0, clearCategory36.trashInfoList);
					clearCategory36 = null;
					//刷新清理列表
					TrashClearUtils.refresh(clearCacheCategory);
				}
				
				//按是否为App缓存拆分
				if(clearCacheCategory != null && clearCacheCategory.trashInfoList != null){
					ArrayList<TrashInfo> clearList = new ArrayList<TrashInfo>();
					ArrayList<TrashInfo> keepList = new ArrayList<TrashInfo>();
					for(TrashInfo info : clearCacheCategory.trashInfoList){
						ArrayList<TrashInfo> subList = info.bundle.getParcelableArrayList("subList");
						if (subList == null) {
							// 不可展开对象
							if(TrashClearUtils.isAppCache(info)){
								clearList.add(info);
							}else{
								keepList.add(info);
							}
						} else {
							ArrayList<TrashInfo> subClearList = new ArrayList<TrashInfo>(6);
							ArrayList<TrashInfo> subKeepList = new ArrayList<TrashInfo>(6);
							// 可展开的对象
							for (TrashInfo subInfo : subList) {
								if(TrashClearUtils.isAppCache(subInfo)){
									subClearList.add(subInfo);
								}else{
									subKeepList.add(subInfo);
								}
							}
							
							
							//生成新的信息对象，向家长信息添加信息
							if (subClearList.size() > 0) {
								TrashInfo clearInfo;
								try {
									clearInfo = info.clone();
									clearInfo.bundle.putParcelableArrayList("subList",subClearList);
									clearList.add(clearInfo);
								} catch (CloneNotSupportedException e) {
									// As above, a failed clone here also drops this parent's keep
									// half.
									continue;
								}
							}
							
							if(subKeepList.size() > 0){
								TrashInfo keepInfo;
								try {
									keepInfo = info.clone();
									keepInfo.bundle.putParcelableArrayList("subList",subKeepList);
									keepList.add(keepInfo);
								} catch (CloneNotSupportedException e) {
								}
							}
						}
					}
					
					// Only the App cache category is sorted; either category stays null when its
					// list is empty.
					if(clearList.size() > 0){
						// 构建App缓存分类
						TrashCategory category = new TrashCategory(37);
						category.trashInfoList = clearList;
						TrashClearUtils.refresh(category);
						TrashClearUtils.sort(category.trashInfoList);
						clearAppCacheCategory = category;
					}
					
					if(keepList.size() > 0){
						// 构建非App缓存分类
						TrashCategory category = new TrashCategory(38);
						category.trashInfoList = keepList;
						TrashClearUtils.refresh(category);
						clearNonAppCacheCategory = category;
					}
					
				}
			}
			
		});
	}
	
	/**
	 * Returns a new category of the muster's type that holds list itself, refreshed, or null when
	 * list is empty. For type 32, a first item of type 322 stays on top while the rest are sorted.
	 * For type 33 all items are sorted, and every other type keeps insertion order.
	 */
	public static TrashCategory buildCategory(TrashCategory muster, ArrayList<TrashInfo> list){
		if(list.size() > 0){
			TrashCategory category = new TrashCategory(muster.type);
			category.trashInfoList = list;
			// 刷新
			TrashClearUtils.refresh(category);
			// 这个地方 特殊处理一次
			if (32 == muster.type) {
				if (category.trashInfoList != null
						&& category.trashInfoList.size() > 0) {
					boolean removeTop = false;
					TrashInfo top = category.trashInfoList.get(0);
					// Example: [t322, x, y] becomes [x, y] after the removal, is sorted, and gets
					// t322 back at index 0.
					if (top.type == 322) {
						removeTop = true;
						list.remove(0);
					}
					TrashClearUtils.sort(category.trashInfoList);

					if (removeTop) {
						category.trashInfoList.add(0, top);
					}
				}
			}
			if (33 == muster.type) {
				if (category.trashInfoList != null
						&& category.trashInfoList.size() > 0) {
					TrashClearUtils.sort(category.trashInfoList);
				}
			}
			
			return category;
		}
		
		return null;
	}
	
	/**
	 * Mutates info: a clearType of 0 is rewritten to 1, so unset items go to keepList. Items land
	 * in keepList when clearType is 1, when they are whitelisted, or when they are type 322 and
	 * unselected. All others get "onekeyClearFlag" set to true in their bundle and go to
	 * clearList.
	 */
	public static void classifyInfo(ArrayList<TrashInfo> clearList,
			ArrayList<TrashInfo> keepList, TrashInfo info) {
		if(info.clearType == 0){
			info.clearType = 1;
		}
		//判断是否默认选中
		if (1 == info.clearType || info.isInWhiteList
				|| (322 == info.type && !info.isSelected)) {
			// 放入非默认处理
			keepList.add(info);
		} else {
			// 放入默认所有数组容器
			info.bundle.putBoolean("onekeyClearFlag", true);
			clearList.add(info);
		}
	}
	
	/**
	 * 标记指定分类的待清理项并执行清理
	 * @param dataType
	 * @param cateType
	 */
	public void clear(int dataType, int cateType) {
		// Every item in the chosen category's clear list gets "isClearFlag" set before doClear
		// runs on whole categories from the one-argument lookup.
		List<TrashInfo> clearList = getClearListForCategory(dataType, cateType);
		if(clearList != null && clearList.size() > 0){
			for (TrashInfo info : clearList) {
				info.bundle.putBoolean("isClearFlag", true);
			}
		}
		
		ArrayList<TrashCategory> categoryList = new ArrayList<TrashCategory>(1);
		// Types 37 and 38 exist only in this helper, so the base categories they came from are
		// passed instead: 32 for 37, and 32 plus 36 for 38.
		if(cateType == 37){
			categoryList.add(getTrashClearCategory(32));
		}else if(cateType == 38){
			categoryList.add(getTrashClearCategory(32));
			categoryList.add(getTrashClearCategory(36));
		}else{
			categoryList.add(getTrashClearCategory(cateType));
		}
		
		doClear(dataType, categoryList, true);
	}
	
	/**
	 * 获取清理列表
	 * @param dataType
	 * @param cateType
	 * @return
	 */
	public List<TrashInfo> getClearListForCategory(int dataType, int cateType) {
		TrashCategory category = getTrashClearCategory(dataType,
				cateType);
		ArrayList<TrashCategory> categoryList = null;
		// A missing category or one whose size is 0 passes a null list to getClearList.
		if (category != null && category.size > 0) {
			categoryList = new ArrayList<TrashCategory>(1);
			categoryList.add(category);
		}
		return getClearList(dataType, categoryList);
	}
	
	
	@Override
	public ResultSummaryInfo getResultInfo() {
		synchronized (mLockObj){
			// Runs under mLockObj. For mType 11 it returns the stored summary; for mType 12 it
			// sums the data type 12 categories 32, 33, 34, 323 and 36, skipping null ones. Any
			// other mType gets a fresh summary with nothing added.
			if(mType == 11){
				return mResultSummaryInfo;
			}else{
				ResultSummaryInfo summaryInfo = new ResultSummaryInfo();
				
				if(mType == 12){					
					int[] types = new int[] {
							32,
							33,
							34,
							323,
							36 };
					for (int type : types) {
						TrashCategory category = getTrashClearCategory(12,
								type);
						if (category != null) {
							summaryInfo.size += category.size;
							summaryInfo.count += category.count;
							summaryInfo.selectedSize += category.selectedSize;
							summaryInfo.selectedCount += category.selectedCount;
						}
					}
				}
				
				return summaryInfo;
			}
		}
	}
	
	/**
	 * 按数据类型和分类类型获取分类
	 * @param dataType
	 * @param cateType
	 * @return
	 */
	public TrashCategory getTrashClearCategory(int dataType, int cateType){
	    TrashCategory result = null;
	    // Data types 12 and 13 read the fields, an unmatched category type gives null, data type
	    // 11 uses the one-argument lookup, and any other data type throws.
	    if (12 == dataType) {
	        switch (cateType) {
            case 32:
                result = scanCacheCategory;
                break;
            case 36:
                result = scanCategory36;
                break;
            case 323:
                result = scanCategory323;
                break;
            case 33:
                result = scanCategory33;
                break;
            case 34:
                result = scanCategory34;
                break;
            case 35:
                result = scanCategory35;
                break;
            case 40:
                result = scanCategory40;
                break;
            }
	    } else if (13 == dataType) {
	        switch (cateType) {
	        case 32:
	            result = clearCacheCategory;
	            break;
	        case 37:
	            result = clearAppCacheCategory;
	            break;
	        case 38:
	            result = clearNonAppCacheCategory;
	            break;
	        case 36:
	        	result = clearCategory36;
	        	break;
	        case 323:
	        	result = clearCategory323;
	        	break;
	        case 33:
	        	result = clearCategory33;
	        	break;
	        case 34:
	        	result = clearCategory34;
	        	break;
	        case 35:
	        	result = clearCategory35;
	            break;
	        case 40:
	        default:
	            break;
	        }
	    } else if (11 == dataType) {
	        result = getTrashClearCategory(cateType);
	    } else {
	        throw new RuntimeException("Parameter error dataType:" + dataType + " cateType:" + cateType);
	    }
	    return result;
	}
	
	public List<TrashCategory> getTrashClearCategoryList(int dataType){
	    List<TrashCategory> list = new ArrayList<TrashCategory>(6);
		// Collects categories with count above 0 in the fixed order 36, 32, 323, 33, 34, 35, 40.
		// Data type 11 takes this first branch, and data type 13 lists neither 37, 38 nor 40. Any
		// other data type throws.
		if (12 == dataType || 11 == dataType) {
		    TrashCategory tmp = null;
	        if ((tmp = scanCategory36) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = scanCacheCategory) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = scanCategory323) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = scanCategory33) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = scanCategory34) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = scanCategory35) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = scanCategory40) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
		} else if (13 == dataType || 11 == dataType) {
		    TrashCategory tmp = null;
	        if ((tmp = clearCategory36) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = clearCacheCategory) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = clearCategory323) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = clearCategory33) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = clearCategory34) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
	        if ((tmp = clearCategory35) != null && tmp.count > 0) {
	            list.add(tmp);
	        }
		} else {
		    throw new RuntimeException("unknow dataType:" + dataType);
		}
		return list;
	}
	
	public final void setTrashClearCategory(int dataType, int cateType,
	        TrashCategory category) {
		// An unmatched category type is ignored silently, while any data type other than 12 or 13
		// throws.
		if (12 == dataType) {
			switch (cateType) {
			case 32:
			    scanCacheCategory = category;
				break;
			case 36:
			    scanCategory36 = category;
				break;
			case 323:
			    scanCategory323 = category;
				break;
			case 33:
			    scanCategory33 = category;
				break;
			case 34:
			    scanCategory34 = category;
				break;
			case 35:
			    scanCategory35 = category;
				break;
			case 40:
			    scanCategory40 = category;
				break;
			}
		} else if (13 == dataType) {
			switch (cateType) {
			case 32:
			    clearCacheCategory = category;
				break;
			case 36:
				clearCategory36 = category;
				break;
			case 323:
				clearCategory323 = category;
				break;
			case 33:
				clearCategory33 = category;
				break;
			case 34:
				clearCategory34 = category;
				break;
			case 35:
				clearCategory35 = category;
				break;
			default:
				break;
			}
		} else {
			throw new RuntimeException("Parameter error");
		}
	}
	
	/**
	 * 选中状态变化后刷新对应分类
	 */
	@Override
	public void onSelectedChanged(TrashCategory category) {
		// TrashClearUtils updates the changed category first, then the category of the same type
		// from the one-argument lookup is refreshed.
		TrashClearUtils.onSelectedChanged(category);
		refreshCategory(getTrashClearCategory(category.type));
	}
}
