package com.mellenex.support;

import java.util.ArrayList;

import pritania.sdk.entry.ImageInfo;

/**
 * One folder of photos the compressor found worth compressing. checked is true when every item
 * is selected.
 */
public class CompressGroup {
    public String name;
    public ArrayList<ImageInfo> items = new ArrayList<>();
    public boolean checked;
}
