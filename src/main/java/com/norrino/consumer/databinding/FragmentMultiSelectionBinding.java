/*
 * Binds the fragment_multi_selection layout, whose root is an HABottomFadingScrollView holding a
 * header TextView, a RecyclerView list and a NestedScrollView. inflate builds the tree and passes
 * it to bind. bind resolves the three ids in order and calls the private constructor only when all
 * are found, so every instance holds non-null views. getRoot returns the root with its own type
 * rather than a plain View, so callers can use its methods without casting.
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

public final class FragmentMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final HABottomFadingScrollView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView list;

  /**
   * A separate child found under the root by id. It is not the root itself, whose type is
   * HABottomFadingScrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private FragmentMultiSelectionBinding(@NonNull HABottomFadingScrollView rootView,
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
  public static FragmentMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so a true attachToParent needs a non-null parent for
    // the manual addView.
    View root = inflater.inflate(R.layout.fragment_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // The root must be an HABottomFadingScrollView, or this cast throws ClassCastException once
      // all three lookups have passed.
      return new FragmentMultiSelectionBinding((HABottomFadingScrollView) rootView, header, list,
          nestedScrollView);
    }
    // For example, a missing list id leaves id set to R.id.list. The message then ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
