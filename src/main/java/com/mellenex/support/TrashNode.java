/*
 * Tree node wrapping a TrashInfo item, with a parent link, a child list, a level number and a
 * selection flag.
 */
package com.mellenex.support;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.ArrayList;

public class TrashNode {
    public ArrayList children;
    public TrashInfo info;
    public TrashNode parent = null;
    public int level = 0;
    public boolean selected = false;
}
