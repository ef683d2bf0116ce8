// Stand-in for the vendor cleaning SDK: a trash category (its type, totals and items), written from its callers.
package com.qihoo.cleandroid.sdk.i.trashclear;

import java.util.ArrayList;

public class TrashCategory implements Cloneable {
    public int type;
    public String desc;
    public long size;
    public int count;
    public long selectedSize;
    public int selectedCount;
    public long debrisNum;
    public boolean isSelected;
    public ArrayList<TrashInfo> trashInfoList = new ArrayList<>();

    public TrashCategory(int type) {
        this.type = type;
    }

    /** A copy with its own item list (the items themselves are shared). */
    @Override
    public TrashCategory clone() throws CloneNotSupportedException {
        TrashCategory copy = (TrashCategory) super.clone();
        copy.trashInfoList = trashInfoList == null ? new ArrayList<>() : new ArrayList<>(trashInfoList);
        return copy;
    }
}
