/*
 * Looks up data bindings for this module, but its layout tables are empty, so each lookup falls
 * through: both getDataBinder overloads return null, getLayoutId returns 0 and only BR ids 0 to 14
 * resolve to names. collectDependencies names the base adapters mapper so that the merged mapper
 * consults it as well.
 */
package com.belnomex.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module holds no binding layouts: its lookups are empty, and only its BR names are known.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and this table has no entries, so the tag
    // check below never runs.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 14 give null; for example, 9 gives "item".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 15 matches the 15 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is data binding's entry for all properties of a bound object.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
