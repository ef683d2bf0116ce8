// Stand-in for the vendor cleaning SDK: a stored whitelist, written from its callers (TrashClearSDKHelper, ProcessClearWhitelistHelper).
package com.qihoo.cleandroid.sdk.i.whitelist;

import java.util.List;

public interface IWhitelist {
    /** Opens the list of the given kind (0 default process list, 1 process list, 2 trash list). */
    void init(int kind);

    List<WhitelistInfo> getWhitelist();

    boolean insert(WhitelistInfo info);

    boolean remove(WhitelistInfo info);

    boolean save();

    void destroy();
}
