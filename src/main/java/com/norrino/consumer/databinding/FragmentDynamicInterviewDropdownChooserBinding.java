/*
 * Binds the fragment_dynamic_interview_dropdown_chooser layout, whose LinearLayout root holds two
 * required children, heading and item_list. inflate builds the view tree and passes it to bind.
 * bind resolves heading first, then item_list, and throws a NullPointerException naming the first
 * id that is absent; with both missing, the message names heading.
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

public final class FragmentDynamicInterviewDropdownChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView itemList;

  private FragmentDynamicInterviewDropdownChooserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heading, @NonNull RecyclerView itemList) {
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
  public static FragmentDynamicInterviewDropdownChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicInterviewDropdownChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_interview_dropdown_chooser, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicInterviewDropdownChooserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // The cast expects a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentDynamicInterviewDropdownChooserBinding((LinearLayout) rootView, heading,
          itemList);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
