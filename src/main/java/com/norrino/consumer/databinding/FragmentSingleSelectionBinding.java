/*
 * Binds a layout rooted in a HABottomFadingScrollView that contains a header text, a RecyclerView
 * list and a NestedScrollView, and exposes each as a final field. Both inflate overloads lead into
 * bind, which requires all three children and the right root type before it constructs the
 * instance.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.HABottomFadingScrollView;

public final class FragmentSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final HABottomFadingScrollView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentSingleSelectionBinding(@NonNull HABottomFadingScrollView rootView,
      @NonNull TextView header, @NonNull RecyclerView list,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public HABottomFadingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. A break skips the constructor
    // and leaves id naming the view that was not found, for example R.id.list when header exists
    // but list does not.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root must be a HABottomFadingScrollView, or this cast throws ClassCastException once
      // the three lookups have passed.
      return new FragmentSingleSelectionBinding((HABottomFadingScrollView) rootView, header, list,
          nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
