/*
 * One step of the MaxFrequencyAggregator fold: returns the larger of the pair's second value and
 * the running maximum.
 */
package com.fendalia.lib.utils;

import android.util.Pair;

import com.mellenex.support.PairCallback;

class MaxFrequencyCombiner implements PairCallback<Pair<String, Integer>, Integer, Integer> {
    public MaxFrequencyCombiner() {
    }

    public final Integer combine(Pair<String, Integer> curElem, Integer elem) {
        return Math.max(curElem.second.intValue(), elem.intValue());
    }
}
