package com.mellenex.support;

import java.util.ArrayList;
import java.util.List;

/** The recycle-bin photos deleted on one day: title is the "deleted in N days" text. */
public class RecycleGroup {
    public String title;
    public long date;
    public List<RecycleBinEntity> items = new ArrayList<>();
    public long totalSize;
}
