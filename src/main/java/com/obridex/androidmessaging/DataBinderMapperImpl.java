/*
 * Maps two layouts, fragment_message_thread and v2_send_message_inputs, to their data-binding
 * classes. A layout id is first translated to a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then the root view's tag is checked against the expected tag string before the matching binding
 * implementation is built. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString turns a variable key into its name. Unknown layouts give null or 0, and
 * collectDependencies names further mappers from other modules.
 */
package com.obridex.androidmessaging;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obridex.androidmessaging.databinding.FragmentMessageThreadBindingImpl;
import com.obridex.androidmessaging.databinding.V2SendMessageInputsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENTMESSAGETHREAD = 1;

    private static final int LAYOUT_V2SENDMESSAGEINPUTS = 2;

    /**
     * Keys are layout resource ids and values are the local constants 1 and 2; SparseIntArray.get
     * returns 0 for a missing key, which is why callers test for a positive value.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_thread, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v2_send_message_inputs, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout is not one of this mapper's, so the method falls through to return
        // null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_FRAGMENTMESSAGETHREAD: {
                        // The tag must match exactly: for fragment_message_thread only
                        // "layout/fragment_message_thread_0" is accepted, and any other tag throws
                        // instead of returning null.
                        if ("layout/fragment_message_thread_0".equals(tag)) {
                            return new FragmentMessageThreadBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_message_thread is invalid. Received: " + tag);
                    }
                    case LAYOUT_V2SENDMESSAGEINPUTS: {
                        if ("layout/v2_send_message_inputs_0".equals(tag)) {
                            return new V2SendMessageInputsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for v2_send_message_inputs is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array; for a known layout it checks only that the first
        // view carries a tag, throwing if it does not, and otherwise returns null.
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null when the key is not in InnerBrLookup, since SparseArray.get gives null for
        // absent keys.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.belnomex.ui.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {

        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {

        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/fragment_message_thread_0", R.layout.fragment_message_thread);
            sKeys.put("layout/v2_send_message_inputs_0", R.layout.v2_send_message_inputs);
        }
    }
}
