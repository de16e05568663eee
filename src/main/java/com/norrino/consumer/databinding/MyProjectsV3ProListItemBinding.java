/*
 * Gives typed access to the seven views of the my_projects_v3_pro_list_item layout: a divider
 * View, five TextViews and a RatingBar. A caller gets an instance either from one of the inflate
 * methods or from bind on an existing root. Both paths end in bind, which resolves every ID before
 * it calls the private constructor.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MyProjectsV3ProListItemBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, and getRoot returns it with that type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView noReviewsTv;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proRating;

  @NonNull
  public final RatingBar proRatingBar;

  @NonNull
  public final TextView proRatingCount;

  @NonNull
  public final TextView submittedDate;

  private MyProjectsV3ProListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull TextView noReviewsTv, @NonNull TextView proName,
      @NonNull TextView proRating, @NonNull RatingBar proRatingBar,
      @NonNull TextView proRatingCount, @NonNull TextView submittedDate) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.noReviewsTv = noReviewsTv;
    this.proName = proName;
    this.proRating = proRating;
    this.proRatingBar = proRatingBar;
    this.proRatingCount = proRatingCount;
    this.submittedDate = submittedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent, so the root's layout_ attributes are not applied; the
   * caller must supply layout params when adding the view.
   */
  @NonNull
  public static MyProjectsV3ProListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProjectsV3ProListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.my_projects_v3_pro_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProjectsV3ProListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All seven IDs are required. The first null result breaks out with id still set to that ID;
    // for example, a missing proRatingBar stops the search before proRatingCount and
    // submittedDate.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.noReviewsTv;
      TextView noReviewsTv = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsTv == null) {
        break missingId;
      }

      id = R.id.proName;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.proRating;
      TextView proRating = ViewBindings.findChildViewById(rootView, id);
      if (proRating == null) {
        break missingId;
      }

      id = R.id.proRatingBar;
      // Assigning the result to RatingBar throws ClassCastException if the view with this ID has
      // another type.
      RatingBar proRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (proRatingBar == null) {
        break missingId;
      }

      id = R.id.proRatingCount;
      TextView proRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (proRatingCount == null) {
        break missingId;
      }

      id = R.id.submittedDate;
      TextView submittedDate = ViewBindings.findChildViewById(rootView, id);
      if (submittedDate == null) {
        break missingId;
      }

      return new MyProjectsV3ProListItemBinding((ConstraintLayout) rootView, dividerTop,
          noReviewsTv, proName, proRating, proRatingBar, proRatingCount, submittedDate);
    }
    // The resource name of the first missing ID goes into the NullPointerException message, so the
    // error points to the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
