/*
 * Orders whitelist entries by their desc text using the default-locale Collator, so names sort by
 * locale rules rather than by raw character codes.
 */
package com.qihoo.cleandroid.sdk.i.processclear;

import com.qihoo.cleandroid.sdk.i.whitelist.WhitelistInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * 按应用名称排序
 */
class DescComparator implements Comparator<WhitelistInfo> {
	private final Collator collator;

	public final int compare(WhitelistInfo whitelistinfo,
			WhitelistInfo whitelistinfo1) {
		return collator.compare(whitelistinfo.desc, whitelistinfo1.desc);
	}

	public DescComparator() {
		collator = Collator.getInstance();
	}

}
