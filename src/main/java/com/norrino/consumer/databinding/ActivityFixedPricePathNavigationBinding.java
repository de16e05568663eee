/*
 * Binds the fixed-price navigation layout to typed view fields, with the same inflate-then-bind
 * flow as the other view bindings. bind reuses the root as fixedPricePathNavigationRoot. It looks
 * up the nav host fragment container, the loading overlay, spinner and text, the toolbar and the
 * submitting card, and throws NullPointerException naming the first one that is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityFixedPricePathNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fixedPricePathNavigationRoot;

  @NonNull
  public final FragmentContainerView fpNavHostFragment;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ConstraintLayout submittingProjectCard;

  private ActivityFixedPricePathNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fixedPricePathNavigationRoot,
      @NonNull FragmentContainerView fpNavHostFragment, @NonNull FrameLayout loadingOverlay,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView loadingText,
      @NonNull Toolbar mainToolbar, @NonNull ConstraintLayout submittingProjectCard) {
    this.rootView = rootView;
    this.fixedPricePathNavigationRoot = fixedPricePathNavigationRoot;
    this.fpNavHostFragment = fpNavHostFragment;
    this.loadingOverlay = loadingOverlay;
    this.loadingSpinner = loadingSpinner;
    this.loadingText = loadingText;
    this.mainToolbar = mainToolbar;
    this.submittingProjectCard = submittingProjectCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixedPricePathNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedPricePathNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand. attachToParent true with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fixed_price_path_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedPricePathNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast, not searched for; a root of another type throws ClassCastException
      // before any lookup runs.
      ConstraintLayout fixedPricePathNavigationRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent the exception names
      // fp_nav_host_fragment first, then loading_overlay, and so on down to
      // submitting_project_card.
      id = R.id.fp_nav_host_fragment;
      FragmentContainerView fpNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (fpNavHostFragment == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.submitting_project_card;
      ConstraintLayout submittingProjectCard = ViewBindings.findChildViewById(rootView, id);
      if (submittingProjectCard == null) {
        break missingId;
      }

      return new ActivityFixedPricePathNavigationBinding((ConstraintLayout) rootView,
          fixedPricePathNavigationRoot, fpNavHostFragment, loadingOverlay, loadingSpinner,
          loadingText, mainToolbar, submittingProjectCard);
    }
    // id holds the last id assigned before the break, which is the missing view's id;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
