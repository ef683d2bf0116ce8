/*
 * Data binding mapper for this app module, which the binding runtime queries to turn layout ids,
 * tags and BR ids into bindings and names. Its own tables map no layouts: the lookup holds no
 * entries, so every id resolves to 0 and both getDataBinder overloads return null. Real bindings
 * are left to the two mappers returned by collectDependencies. Only BR id 0 has a name, "_all".
 */
package com.fendalia.app.ad;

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
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.fendalia.lib.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout id takes the null
        // branch; a known one would require the root view to carry a tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch(localizedLayoutId) {
            default:
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array returns null before the table lookup; otherwise the first
        // view's tag is checked.
        if(views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    switch(localizedLayoutId) {
                    default:
                        return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            // A null tag, or one missing from the map, yields 0.
            Integer layoutId = LayoutIdMap.layoutIds.get(tag);
            return layoutId != null?layoutId.intValue():0;
        }
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // SparseArray.get returns null for ids not in the table, so only id 0 maps to a name.
        return BrIdNames.names.get(brId);
    }

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
