package com.mellenex.support;

import java.util.Comparator;

/**
 * Orders duplicate groups. Mode 1 puts the group with the largest total size first; any other mode
 * puts the group with the most copies first.
 */
public final class RepeatGroupComparator implements Comparator<RepeatGroupModel> {
    public final int mode;

    public RepeatGroupComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(RepeatGroupModel a, RepeatGroupModel b) {
        if (mode == 1) {
            return Long.compare(b.totalSize, a.totalSize);
        }
        return Integer.compare(b.totalCount, a.totalCount);
    }
}
