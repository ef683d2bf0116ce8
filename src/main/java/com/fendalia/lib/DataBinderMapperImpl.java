/*
 * Data-binding mapper for a module with no binding layouts. collectDependencies passes lookups to
 * the base-adapters mapper. Only binding id 0 has a name, "_all", and while the layout tables stay
 * empty every tag resolves to 0. Both getDataBinder overloads look layoutId up in emptyIntArray,
 * which returns 0 for any key, so they return null without touching the views.
 */
package com.fendalia.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray emptyIntArray = new SparseIntArray(0);

    public static class BindingNameHolder {
        /**
         * 内置变量,绑定名称
         */
        public static final SparseArray<String> names = new SparseArray<>(1);
        static {
            names.put(0, "_all");
        }
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The base-adapters mapper is the only dependency, so binding lookups are passed to it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        if(emptyIntArray.get(layoutId) > 0) {
            if((view.getTag()) == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Ids other than 0 are absent from the array and return null.
        return BindingNameHolder.names.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        if(views == null || views.length == 0 || emptyIntArray.get(layoutId) <= 0) {
            return null;
        }
        if ((views[0].getTag()) == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag, or one missing from layoutIdsByName, returns 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
