package com.mellenex.support;

/**
 * Package-name prefixes of platform and vendor components that are never counted as user apps.
 */
public final class PackageFilter {

    private PackageFilter() {
    }

    public static final String[] prefixes = {
            "com.android.",
            "com.google.android.",
            "android.",
            "com.qualcomm.",
            "com.mediatek.",
            "com.samsung.android.",
            "com.miui.",
            "com.huawei.",
            "com.oppo.",
            "com.vivo.",
    };
}
