/*
 * Binds the list bottom-sheet layout, a LinearLayout root with a heading and a RecyclerView for
 * items. inflate loads the layout unattached, optionally attaches it, then calls bind, which
 * checks both IDs in order, throws naming the first absent one, and otherwise returns the binding.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class FragmentListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  /**
   * Only the RecyclerView itself is bound; its adapter, layout manager and item views are not part
   * of this binding.
   */
  @NonNull
  public final RecyclerView itemList;

  private FragmentListBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.heading = heading;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attaching with addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBottomSheetBinding bind(@NonNull View rootView) {
    // Each required view's ID is recorded before lookup so a missing one can be named.
    int id;
    // If heading is absent, item_list is never checked and id stays at R.id.heading for the
    // message.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a LinearLayout fails this
      // cast.
      return new FragmentListBottomSheetBinding((LinearLayout) rootView, heading, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
