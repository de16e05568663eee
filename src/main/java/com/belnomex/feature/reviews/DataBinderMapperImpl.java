/*
 * Tells the data-binding library which binding class to build for this module's write-review
 * layout, and turns ids back into names. A layout id first becomes a local case number, and the
 * root view's tag is then checked against the tag expected for that layout before the binding is
 * built. Layouts and ids this class doesn't know are left to the three mappers from
 * collectDependencies.
 */
package com.belnomex.feature.reviews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnomex.feature.reviews.databinding.FragmentWriteReviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not from this module.
   */
  private static final int LAYOUT_FRAGMENTWRITEREVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belnomex.feature.reviews.R.layout.fragment_write_review, LAYOUT_FRAGMENTWRITEREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only reached for a known layout; a root with no tag can't be matched, so it fails at once
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWRITEREVIEW: {
          // The tag must equal this exact string, which getLayoutId maps back to the same layout;
          // any other tag throws instead of falling through to null.
          if ("layout/fragment_write_review_0".equals(tag)) {
            return new FragmentWriteReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_write_review is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper doesn't handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For several root views only the first one's tag is checked, and no binding is built here,
      // so a known layout with tagged views still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Looks up by tag; an unknown tag gives 0, the same not-found value that the SparseIntArray
    // lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys are the values from this module's BR class. An unknown id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnomex.core.DataBinderMapperImpl());
    result.add(new com.belnomex.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressFormViewModel");
      sKeys.put(2, "addressViewModel");
      sKeys.put(3, "checkboxIsOn");
      sKeys.put(4, "checkboxRequired");
      sKeys.put(5, "consentText");
      sKeys.put(6, "discountPercent");
      sKeys.put(7, "isAngiKeyBranding");
      sKeys.put(8, "isMemberPriceLower");
      sKeys.put(9, "item");
      sKeys.put(10, "savingAmount");
      sKeys.put(11, "serviceRequest");
      sKeys.put(12, "submitEnabled");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "writeProReviewViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_write_review_0", com.belnomex.feature.reviews.R.layout.fragment_write_review);
    }
  }
}
