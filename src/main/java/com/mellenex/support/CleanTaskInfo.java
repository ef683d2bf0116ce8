/*
 * Mutable record of a count, a timestamp, a raw item list and an index.
 */
package com.mellenex.support;

import java.util.ArrayList;

public class CleanTaskInfo {
    public int count;
    public long timestamp;
    public ArrayList items;
    public int index;
}
