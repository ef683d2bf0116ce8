// Stand-in for the vendor cleaning SDK: one copy inside a duplicate group (path = its folder, filename = its name), written from its callers.
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

public class RepeatFileInfo {
    /** The folder that holds the file. */
    public String path;
    public String filename;
    public long size;
    /** Last modified time in ms. */
    public long modifyTime;
    public boolean isSelected;
    public String md5;

    /** path + "/" + filename. */
    public String getFullPath() {
        return path + java.io.File.separator + filename;
    }
}
