/*
 * Gives typed access to the views of the activity_new_project_navigation layout: the discount text
 * and its container, the included toolbar, and the root itself. inflate builds the view tree and
 * passes it to bind, which finds each child by id in a fixed order. The first view that is missing
 * stops the search, and its resource name goes into a NullPointerException.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ActivityNewProjectNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerDiscountText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final IncludeMaterialToolbarNewBinding mainToolbar;

  /**
   * Same object as rootView, exposed under the id the layout gives its root, so getRoot() and root
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityNewProjectNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerDiscountText, @NonNull TextView discountText,
      @NonNull IncludeMaterialToolbarNewBinding mainToolbar, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.containerDiscountText = containerDiscountText;
    this.discountText = discountText;
    this.mainToolbar = mainToolbar;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProjectNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProjectNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching, when asked, is done
    // separately, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_project_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProjectNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if both container_discount_text and discount_text are
      // missing, the exception names container_discount_text.
      id = R.id.container_discount_text;
      LinearLayout containerDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscountText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The included toolbar is exposed through its own binding type, built from the view found
      // under main_toolbar.
      IncludeMaterialToolbarNewBinding binding_mainToolbar = IncludeMaterialToolbarNewBinding.bind(mainToolbar);

      // No lookup is needed because root is the tree's root. The ConstraintLayout cast throws
      // ClassCastException if the layout's root has another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityNewProjectNavigationBinding((ConstraintLayout) rootView, containerDiscountText,
          discountText, binding_mainToolbar, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
