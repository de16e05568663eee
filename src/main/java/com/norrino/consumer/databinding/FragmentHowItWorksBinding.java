/*
 * Binds the fragment_how_it_works layout to typed fields: plain views for the toolbar, app bar,
 * scroll container, labels and button, plus two nested bindings for included sub-layouts. inflate
 * builds the tree and calls bind. bind checks each required id in a fixed order, wraps the two
 * included roots with their own bind methods and takes the header layout from the root itself
 * rather than by id. Every field on a returned instance is non-null and fixed, and the first
 * missing view ends binding with an exception naming its id.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrino.consumer.R;

/**
 * Two fields hold binding objects rather than views, so views inside the included layouts are
 * reached through those objects' fields, not through this class.
 */
public final class FragmentHowItWorksBinding implements ViewBinding {
  /**
   * Refers to the same object as myProsHeaderLayout, because bind stores the root under both
   * names.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView howItWorksContainer;

  @NonNull
  public final Toolbar myProsActionToolbar;

  /**
   * Holds a binding built from the included view rather than the view itself.
   */
  @NonNull
  public final HowItWorksAnimationBinding myProsAnimationLayout;

  @NonNull
  public final AppBarLayout myProsAppBar;

  @NonNull
  public final CollapsingToolbarLayout myProsCollapsingToolbar;

  /**
   * Always the root view itself, set without an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout myProsHeaderLayout;

  @NonNull
  public final TextView myProsLabel;

  @NonNull
  public final TextView myProsLabelDescription;

  @NonNull
  public final MyProsNavigationBarBinding myProsNavigationBar;

  @NonNull
  public final TextView myProsPoint1;

  @NonNull
  public final TextView myProsPoint1Description;

  @NonNull
  public final TextView myProsPoint1Label;

  @NonNull
  public final TextView myProsPoint2;

  @NonNull
  public final TextView myProsPoint2Description;

  @NonNull
  public final TextView myProsPoint2Label;

  @NonNull
  public final TextView myProsPoint3;

  @NonNull
  public final TextView myProsPoint3Description;

  @NonNull
  public final TextView myProsPoint3Label;

  @NonNull
  public final AppCompatButton viewYourProsButton;

  /**
   * Stores references only; the nested bindings arrive already built, so the constructor does no
   * binding work of its own.
   */
  private FragmentHowItWorksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView howItWorksContainer, @NonNull Toolbar myProsActionToolbar,
      @NonNull HowItWorksAnimationBinding myProsAnimationLayout,
      @NonNull AppBarLayout myProsAppBar,
      @NonNull CollapsingToolbarLayout myProsCollapsingToolbar,
      @NonNull CoordinatorLayout myProsHeaderLayout, @NonNull TextView myProsLabel,
      @NonNull TextView myProsLabelDescription,
      @NonNull MyProsNavigationBarBinding myProsNavigationBar, @NonNull TextView myProsPoint1,
      @NonNull TextView myProsPoint1Description, @NonNull TextView myProsPoint1Label,
      @NonNull TextView myProsPoint2, @NonNull TextView myProsPoint2Description,
      @NonNull TextView myProsPoint2Label, @NonNull TextView myProsPoint3,
      @NonNull TextView myProsPoint3Description, @NonNull TextView myProsPoint3Label,
      @NonNull AppCompatButton viewYourProsButton) {
    this.rootView = rootView;
    this.howItWorksContainer = howItWorksContainer;
    this.myProsActionToolbar = myProsActionToolbar;
    this.myProsAnimationLayout = myProsAnimationLayout;
    this.myProsAppBar = myProsAppBar;
    this.myProsCollapsingToolbar = myProsCollapsingToolbar;
    this.myProsHeaderLayout = myProsHeaderLayout;
    this.myProsLabel = myProsLabel;
    this.myProsLabelDescription = myProsLabelDescription;
    this.myProsNavigationBar = myProsNavigationBar;
    this.myProsPoint1 = myProsPoint1;
    this.myProsPoint1Description = myProsPoint1Description;
    this.myProsPoint1Label = myProsPoint1Label;
    this.myProsPoint2 = myProsPoint2;
    this.myProsPoint2Description = myProsPoint2Description;
    this.myProsPoint2Label = myProsPoint2Label;
    this.myProsPoint3 = myProsPoint3;
    this.myProsPoint3Description = myProsPoint3Description;
    this.myProsPoint3Label = myProsPoint3Label;
    this.viewYourProsButton = viewYourProsButton;
  }

  /**
   * Returns the same CoordinatorLayout on every call, which is also the object held in
   * myProsHeaderLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root to parent only when attachToParent is
   * true. That path needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Follows the same labeled-block pattern as a plain bind, with two differences: included layouts
   * are found as plain Views and then wrapped, and the header layout is taken from the root with
   * no check.
   */
  @NonNull
  public static FragmentHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.how_it_works_container;
      NestedScrollView howItWorksContainer = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksContainer == null) {
        break missingId;
      }

      id = R.id.my_pros_action_toolbar;
      Toolbar myProsActionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myProsActionToolbar == null) {
        break missingId;
      }

      id = R.id.my_pros_animation_layout;
      // Looked up as a plain View, because only the nested binding needs a specific type. Its
      // wrapping bind runs right after this check, before the app bar and later ids are looked up.
      View myProsAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProsAnimationLayout == null) {
        break missingId;
      }
      // Only the wrapping binding is kept; the raw View local is not stored in any field.
      HowItWorksAnimationBinding binding_myProsAnimationLayout = HowItWorksAnimationBinding.bind(myProsAnimationLayout);

      id = R.id.my_pros_app_bar;
      AppBarLayout myProsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (myProsAppBar == null) {
        break missingId;
      }

      id = R.id.my_pros_collapsing_toolbar;
      CollapsingToolbarLayout myProsCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myProsCollapsingToolbar == null) {
        break missingId;
      }

      // A cast rather than a lookup: if the root is not a CoordinatorLayout, ClassCastException is
      // thrown here, before the label lookups run, so a missing label would not be reported.
      CoordinatorLayout myProsHeaderLayout = (CoordinatorLayout) rootView;

      id = R.id.my_pros_label;
      TextView myProsLabel = ViewBindings.findChildViewById(rootView, id);
      if (myProsLabel == null) {
        break missingId;
      }

      id = R.id.my_pros_label_description;
      TextView myProsLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (myProsLabelDescription == null) {
        break missingId;
      }

      id = R.id.my_pros_navigation_bar;
      View myProsNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (myProsNavigationBar == null) {
        break missingId;
      }
      // Like the animation layout, the navigation bar is kept only as its binding.
      MyProsNavigationBarBinding binding_myProsNavigationBar = MyProsNavigationBarBinding.bind(myProsNavigationBar);

      // Each of the three points needs a number, a description and a label, looked up in that
      // order. For example, a missing my_pros_point_2_label breaks with id set to it only after
      // point 1's three views and point 2's number and description are found.
      id = R.id.my_pros_point_1;
      TextView myProsPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint1 == null) {
        break missingId;
      }

      id = R.id.my_pros_point_1_description;
      TextView myProsPoint1Description = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint1Description == null) {
        break missingId;
      }

      id = R.id.my_pros_point_1_label;
      TextView myProsPoint1Label = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint1Label == null) {
        break missingId;
      }

      id = R.id.my_pros_point_2;
      TextView myProsPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint2 == null) {
        break missingId;
      }

      id = R.id.my_pros_point_2_description;
      TextView myProsPoint2Description = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint2Description == null) {
        break missingId;
      }

      id = R.id.my_pros_point_2_label;
      TextView myProsPoint2Label = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint2Label == null) {
        break missingId;
      }

      id = R.id.my_pros_point_3;
      TextView myProsPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint3 == null) {
        break missingId;
      }

      id = R.id.my_pros_point_3_description;
      TextView myProsPoint3Description = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint3Description == null) {
        break missingId;
      }

      id = R.id.my_pros_point_3_label;
      TextView myProsPoint3Label = ViewBindings.findChildViewById(rootView, id);
      if (myProsPoint3Label == null) {
        break missingId;
      }

      // Last lookup; the return below runs only after it succeeds.
      id = R.id.view_your_pros_button;
      AppCompatButton viewYourProsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewYourProsButton == null) {
        break missingId;
      }

      // Repeats the root cast already done for the header layout, so it cannot fail once execution
      // reaches it.
      return new FragmentHowItWorksBinding((CoordinatorLayout) rootView, howItWorksContainer,
          myProsActionToolbar, binding_myProsAnimationLayout, myProsAppBar,
          myProsCollapsingToolbar, myProsHeaderLayout, myProsLabel, myProsLabelDescription,
          binding_myProsNavigationBar, myProsPoint1, myProsPoint1Description, myProsPoint1Label,
          myProsPoint2, myProsPoint2Description, myProsPoint2Label, myProsPoint3,
          myProsPoint3Description, myProsPoint3Label, viewYourProsButton);
    }
    // The message names the first missing id in lookup order. For example, it reads
    // "com.norrino.consumer:id/my_pros_label" if that label is absent while the views before
    // it are present.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing id, including the ids of the two included layouts, whose wrapping
    // bind is never called when their own id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
