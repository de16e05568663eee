/*
 * Binds the happiness guarantee overlay, a card-rooted layout with a close button, a close icon,
 * an inner linear layout and terms text. Callers inflate it through either overload or bind an
 * existing view. bind resolves the four required children in order and throws, naming the first
 * one missing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ViewHappinessGuaranteeOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final ImageView closeX;

  /**
   * Found by id beneath the card root, so it is a separate view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout happinessGuaranteeOverlay;

  @NonNull
  public final TextView terms;

  private ViewHappinessGuaranteeOverlayBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton closeButton, @NonNull ImageView closeX,
      @NonNull LinearLayout happinessGuaranteeOverlay, @NonNull TextView terms) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeX = closeX;
    this.happinessGuaranteeOverlay = happinessGuaranteeOverlay;
    this.terms = terms;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHappinessGuaranteeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHappinessGuaranteeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_happiness_guarantee_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHappinessGuaranteeOverlayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is exactly the one reported if that lookup
    // returns null.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeX;
      ImageView closeX = ViewBindings.findChildViewById(rootView, id);
      if (closeX == null) {
        break missingId;
      }

      id = R.id.happinessGuaranteeOverlay;
      LinearLayout happinessGuaranteeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (happinessGuaranteeOverlay == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all four children are found. A root of
      // another type raises ClassCastException instead of the missing-view error.
      return new ViewHappinessGuaranteeOverlayBinding((CardView) rootView, closeButton, closeX,
          happinessGuaranteeOverlay, terms);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
