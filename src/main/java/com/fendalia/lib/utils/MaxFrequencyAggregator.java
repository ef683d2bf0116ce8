/*
 * Folds a list of core path and frequency pairs into the largest frequency, starting from 0.
 */
package com.fendalia.lib.utils;

import android.util.Pair;

import com.mellenex.support.Converter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MaxFrequencyAggregator implements Converter<List<Pair<String, Integer>>, Integer> {

    /**
     * Null or empty input gives 0; for example, pairs with 1804800 and 2419200 give 2419200.
     */
    public final Integer aggregate(ArrayList<Pair<String, Integer>> elems) {
        Integer result = 0;
        if (elems != null) {
            MaxFrequencyCombiner combiner = new MaxFrequencyCombiner();
            if (!elems.isEmpty()) {
                Iterator it = elems.iterator();
                while (it.hasNext()) {
                    Pair curElem = (Pair) it.next();
                    result = combiner.combine(curElem, result);
                }
            }
        }
        return result;
    }

    public MaxFrequencyAggregator() {
    }
}
