/*
 * Wraps the pro profile screen's inflated view tree and holds typed references to its request
 * button, the button's container, a barrier, a view pager and three included sub-layouts. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each required child by id and fails on the
 * first one that is absent. The fields are final, so an instance keeps returning the same view
 * references for its whole life.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrino.consumer.R;
import com.norrino.consumer.utility.view.AngiSpinnerButtonPrimary;

public final class FragmentFullProProfileBinding implements ViewBinding {
  /**
   * Always the same object as proProfileRootView, because bind casts the root it is given and
   * stores it in both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AngiSpinnerButtonPrimary fullProProfileRequestButton;

  @NonNull
  public final ConstraintLayout fullProfileRequestButtonLayout;

  @NonNull
  public final Barrier proProfileBottomBarrier;

  @NonNull
  public final ConstraintLayout proProfileRootView;

  /**
   * Holds the binding object of an included layout rather than a view; reviewsFilterOverlay and
   * tabLayout work the same way.
   */
  @NonNull
  public final ShimmerProfileViewBinding profileShimmer;

  @NonNull
  public final ReviewsFilterOverlayBinding reviewsFilterOverlay;

  @NonNull
  public final ProProfileTabLayoutBinding tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFullProProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AngiSpinnerButtonPrimary fullProProfileRequestButton,
      @NonNull ConstraintLayout fullProfileRequestButtonLayout,
      @NonNull Barrier proProfileBottomBarrier, @NonNull ConstraintLayout proProfileRootView,
      @NonNull ShimmerProfileViewBinding profileShimmer,
      @NonNull ReviewsFilterOverlayBinding reviewsFilterOverlay,
      @NonNull ProProfileTabLayoutBinding tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fullProProfileRequestButton = fullProProfileRequestButton;
    this.fullProfileRequestButtonLayout = fullProfileRequestButtonLayout;
    this.proProfileBottomBarrier = proProfileBottomBarrier;
    this.proProfileRootView = proProfileRootView;
    this.profileShimmer = profileShimmer;
    this.reviewsFilterOverlay = reviewsFilterOverlay;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullProProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout parameters can be resolved against it,
   * and never attaches the root there. Attachment happens afterwards through addView, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static FragmentFullProProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_pro_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullProProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // lookups run in order and the first absent view is the one reported; views after it are not
    // checked.
    missingId: {
      id = R.id.full_pro_profile_request_button;
      AngiSpinnerButtonPrimary fullProProfileRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (fullProProfileRequestButton == null) {
        break missingId;
      }

      id = R.id.full_profile_request_button_layout;
      ConstraintLayout fullProfileRequestButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullProfileRequestButtonLayout == null) {
        break missingId;
      }

      id = R.id.pro_profile_bottom_barrier;
      Barrier proProfileBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (proProfileBottomBarrier == null) {
        break missingId;
      }

      // The root is this view itself, so no lookup is needed; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout proProfileRootView = (ConstraintLayout) rootView;

      id = R.id.profile_shimmer;
      View profileShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileShimmer == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding class, and the field keeps
      // that nested binding so callers reach the included children through it.
      ShimmerProfileViewBinding binding_profileShimmer = ShimmerProfileViewBinding.bind(profileShimmer);

      id = R.id.reviews_filter_overlay;
      View reviewsFilterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (reviewsFilterOverlay == null) {
        break missingId;
      }
      ReviewsFilterOverlayBinding binding_reviewsFilterOverlay = ReviewsFilterOverlayBinding.bind(reviewsFilterOverlay);

      id = R.id.tab_layout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      ProProfileTabLayoutBinding binding_tabLayout = ProProfileTabLayoutBinding.bind(tabLayout);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFullProProfileBinding((ConstraintLayout) rootView,
          fullProProfileRequestButton, fullProfileRequestButtonLayout, proProfileBottomBarrier,
          proProfileRootView, binding_profileShimmer, binding_reviewsFilterOverlay,
          binding_tabLayout, viewPager);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so a layout
    // without view_pager produces a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
