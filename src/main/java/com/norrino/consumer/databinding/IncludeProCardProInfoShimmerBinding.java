/*
 * Gives typed access to the shimmer variant of the pro-info card. `inflate` builds
 * `R.layout.include_pro_card_pro_info_shimmer` and passes its root to `bind`. `bind` resolves one
 * plain View and three TextViews by id and stores them with the `ConstraintLayout` root. The four
 * child field names match the pro-info card binding's fields with a Shimmer suffix. The image
 * shimmer, however, is a bare View rather than an image view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class IncludeProCardProInfoShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast. The layout may
   * use any View subclass for this id.
   */
  @NonNull
  public final View proImageShimmer;

  @NonNull
  public final TextView proNameShimmer;

  @NonNull
  public final TextView proRatingShimmer;

  @NonNull
  public final TextView proTasksShimmer;

  private IncludeProCardProInfoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View proImageShimmer, @NonNull TextView proNameShimmer,
      @NonNull TextView proRatingShimmer, @NonNull TextView proTasksShimmer) {
    this.rootView = rootView;
    this.proImageShimmer = proImageShimmer;
    this.proNameShimmer = proNameShimmer;
    this.proRatingShimmer = proRatingShimmer;
    this.proTasksShimmer = proTasksShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProCardProInfoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is returned detached and its layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProCardProInfoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against `parent` but with attachToRoot false yields layout params suited to that
    // parent while deferring the add. A true `attachToParent` therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.include_pro_card_pro_info_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProCardProInfoShimmerBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before every search, so on a break it names the first absent view in the order
    // image, name, rating, tasks. For example, a layout lacking both `pro_rating_shimmer` and
    // `pro_tasks_shimmer` reports only `pro_rating_shimmer`.
    missingId: {
      id = R.id.pro_image_shimmer;
      View proImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (proImageShimmer == null) {
        break missingId;
      }

      id = R.id.pro_name_shimmer;
      TextView proNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (proNameShimmer == null) {
        break missingId;
      }

      id = R.id.pro_rating_shimmer;
      TextView proRatingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (proRatingShimmer == null) {
        break missingId;
      }

      id = R.id.pro_tasks_shimmer;
      TextView proTasksShimmer = ViewBindings.findChildViewById(rootView, id);
      if (proTasksShimmer == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws ClassCastException even though
      // every child was found.
      return new IncludeProCardProInfoShimmerBinding((ConstraintLayout) rootView, proImageShimmer,
          proNameShimmer, proRatingShimmer, proTasksShimmer);
    }
    // The numeric id is mapped back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
