/*
 * Binds the home_section_book_again layout, a LinearLayout root, to its single RecyclerView;
 * inflate inflates the layout and passes its root to bind, which throws a NullPointerException
 * naming book_again_list if that view is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class HomeSectionBookAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookAgainList;

  private HomeSectionBookAgainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookAgainList) {
    this.rootView = rootView;
    this.bookAgainList = bookAgainList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionBookAgainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionBookAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.home_section_book_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionBookAgainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.book_again_list;
      RecyclerView bookAgainList = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new HomeSectionBookAgainBinding((LinearLayout) rootView, bookAgainList);
    }
    // With a single lookup, id can only be R.id.book_again_list when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
