/*
 * Connects the data binding framework to the one layout handled here, checkable_terms. getLayoutId
 * turns a root view's tag string into a layout resource id through LayoutIdMap. getDataBinder maps
 * that resource id through layoutIds to local id 1, checks the root tag and builds a
 * CheckableTermsBinding. convertBrIdToString reads property names from BrIdMap.
 * collectDependencies adds the base adapters mapper for the framework to use as well.
 */
package com.norrimex.trustedform.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import trustedform.internal.ui.terms.databinding.CheckableTermsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to local ids. SparseIntArray.get returns 0 for an unknown key, so 0
     * means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.checkable_terms, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localIdName = BrIdMap.brIdNames.get(localId);
        return localIdName;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a layout not registered here the id is 0, so the method skips straight to returning
        // null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // 1 is the local id registered for checkable_terms
            switch (localizedLayoutId) {
                case 1:
                    // The tag must match exactly. A view tagged "layout/checkable_terms_1", for
                    // example, throws instead of returning null.
                    if ("layout/checkable_terms_0".equals(tag)) {
                        return new CheckableTermsBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for checkable_terms is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array before views[0] is read, so no index error can
        // occur.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, but the whole array goes to the binding.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/checkable_terms_0".equals(tag)) {
                        return new CheckableTermsBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for checkable_terms is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, like a null tag, which is the same value layoutIds gives for
        // unregistered layouts.
        Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public static class BrIdMap {
        /**
         * Property names indexed by the local ids used by convertBrIdToString. SparseArray.get
         * returns null for an id not put here.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(5);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "checkboxIsOn");
            brIdNames.put(2, "checkboxRequired");
            brIdNames.put(3, "consentText");
            brIdNames.put(4, "submitEnabled");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);

        static {
            layoutIdsByTag.put("layout/checkable_terms_0", R.layout.checkable_terms);
        }
    }
}
