/*
 * Wraps the browse-by-category section layout in typed fields for its list, its view-all text and
 * its title. Both inflate overloads end in bind. bind looks up each child by ID in a fixed order
 * and builds the instance only when every one is found; otherwise it throws, naming the first ID
 * that was missing.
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

public final class HomeSectionBrowseByCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView categoryViewAllButton;

  @NonNull
  public final TextView title;

  private HomeSectionBrowseByCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView categoryViewAllButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.categoryViewAllButton = categoryViewAllButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionBrowseByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionBrowseByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_section_browse_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionBrowseByCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.category_view_all_button;
      TextView categoryViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewAllButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeSectionBrowseByCategoryBinding((LinearLayout) rootView, categoryList,
          categoryViewAllButton, title);
    }
    // Example: if the list and the view-all text are found but the title is not, id is R.id.title
    // and the message ends in its full name, such as package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
