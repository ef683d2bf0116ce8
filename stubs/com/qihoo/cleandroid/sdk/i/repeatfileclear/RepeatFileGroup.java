// Stand-in for the vendor cleaning SDK: a group of files with the same content, written from its callers (RepeatGroupModel, DuplicateFilePresenter).
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import java.util.ArrayList;

public class RepeatFileGroup {
    public String md5;
    /** Size of one copy. */
    public long fileSize;
    /** Size of all copies together. */
    public long totalSize;
    public int totalCount;
    public ArrayList<RepeatFileInfo> repeatFileList = new ArrayList<>();
}
