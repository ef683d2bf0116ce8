/*
 * Each call returns a new empty ArrayList whose single calls are synchronized; iterating still
 * needs the list's own lock.
 */
package com.mellenex.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HashMapFiller {
    public static <T> List<T> newSynchronizedList() {
        return Collections.synchronizedList(new ArrayList<T>());
    }
}
