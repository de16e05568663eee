/*
 * Gives typed access to the back button, title text and inner container of the
 * my_pros_navigation_bar layout. Unlike the other bindings here, whose roots are
 * ConstraintLayouts, this layout's root is a LinearLayout. Instances come from bind, either
 * directly or through the inflate methods, and exist only when all three IDs are found.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MyProsNavigationBarBinding implements ViewBinding {
  /**
   * getRoot returns this root as a LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView howItWorksTitle;

  @NonNull
  public final ConstraintLayout navigationContainer;

  private MyProsNavigationBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView howItWorksTitle,
      @NonNull ConstraintLayout navigationContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.howItWorksTitle = howItWorksTitle;
    this.navigationContainer = navigationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProsNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProsNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. parent, if given, only supplies
    // layout params until attachToParent adds the view.
    View root = inflater.inflate(R.layout.my_pros_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProsNavigationBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three required IDs are checked in order. For example, a missing how_it_works_title
    // leaves id set to it, and navigation_container is never searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.how_it_works_title;
      TextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      ConstraintLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, and it runs
      // only after all three lookups succeed.
      return new MyProsNavigationBarBinding((LinearLayout) rootView, backButton, howItWorksTitle,
          navigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
