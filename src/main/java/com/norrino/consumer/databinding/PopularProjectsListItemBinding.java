/*
 * Gives typed access to the views of the popular_projects_list_item layout. Both inflate overloads
 * build the view tree and hand its root to bind, which can also be called on a tree inflated
 * elsewhere. bind finds three required children by ID and casts the root to CardView, so every
 * instance holds a complete set of non-null views fixed at creation.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class PopularProjectsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView popularFromText;

  @NonNull
  public final ImageView popularImage;

  @NonNull
  public final TextView popularTitleText;

  private PopularProjectsListItemBinding(@NonNull CardView rootView,
      @NonNull TextView popularFromText, @NonNull ImageView popularImage,
      @NonNull TextView popularTitleText) {
    this.rootView = rootView;
    this.popularFromText = popularFromText;
    this.popularImage = popularImage;
    this.popularTitleText = popularTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularProjectsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularProjectsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent, and the add is left to the step below; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popular_projects_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so a failed check leaves id naming the first
   * missing view: if popularImage is absent, the throw reports R.id.popularImage and
   * popularTitleText is never searched.
   */
  @NonNull
  public static PopularProjectsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.popularFromText;
      TextView popularFromText = ViewBindings.findChildViewById(rootView, id);
      if (popularFromText == null) {
        break missingId;
      }

      id = R.id.popularImage;
      ImageView popularImage = ViewBindings.findChildViewById(rootView, id);
      if (popularImage == null) {
        break missingId;
      }

      id = R.id.popularTitleText;
      TextView popularTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popularTitleText == null) {
        break missingId;
      }

      // The CardView cast runs only after all three children are found; a root of another type
      // fails here with a ClassCastException.
      return new PopularProjectsListItemBinding((CardView) rootView, popularFromText, popularImage,
          popularTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
