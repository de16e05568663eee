/*
 * Binds a card layout's logo, subtitle and title to typed fields, with the ConstraintLayout root
 * doubling as prequalContainer. Both inflate overloads hand the new root to bind, which looks the
 * three children up in order and throws on the first absent one, so a built binding never holds a
 * null view.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class AffirmPrequalConfirmationCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView affirmLogo;

  /**
   * Holds the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout prequalContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private AffirmPrequalConfirmationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView affirmLogo, @NonNull ConstraintLayout prequalContainer,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.affirmLogo = affirmLogo;
    this.prequalContainer = prequalContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmPrequalConfirmationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffirmPrequalConfirmationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.affirm_prequal_confirmation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmPrequalConfirmationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.affirm_logo;
      ImageView affirmLogo = ViewBindings.findChildViewById(rootView, id);
      if (affirmLogo == null) {
        break missingId;
      }

      // The root cast happens between lookups; if affirm_logo is found but the root is not a
      // ConstraintLayout, ClassCastException is thrown before sub_title and title are checked.
      ConstraintLayout prequalContainer = (ConstraintLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AffirmPrequalConfirmationCardBinding((ConstraintLayout) rootView, affirmLogo,
          prequalContainer, subTitle, title);
    }
    // Only reached via a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
