/*
 * Gives typed access to the views of the fragment_affirm_payment layout, whose root is a
 * LinearLayout. inflate creates the layout without attaching it, adds it to the parent itself when
 * asked, then hands the root to bind. bind looks up each required child by id in a fixed order. It
 * returns the holder only if every lookup succeeds; otherwise it throws, naming the first id that
 * was not found. The root is kept privately, while the children are exposed as final fields.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;
import com.norrino.consumer.payapro.view.AffirmPromoMessage;

public final class FragmentAffirmPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AffirmPromoMessage affirmPromoMessage;

  @NonNull
  public final FrameLayout checkoutButton;

  @NonNull
  public final TextView checkoutButtonText;

  @NonNull
  public final ConstraintLayout choosePaymentLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView importantTitle;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentAffirmPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AffirmPromoMessage affirmPromoMessage, @NonNull FrameLayout checkoutButton,
      @NonNull TextView checkoutButtonText, @NonNull ConstraintLayout choosePaymentLayout,
      @NonNull LinearLayout container, @NonNull TextView importantTitle, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.affirmPromoMessage = affirmPromoMessage;
    this.checkoutButton = checkoutButton;
    this.checkoutButtonText = checkoutButtonText;
    this.choosePaymentLayout = choosePaymentLayout;
    this.container = container;
    this.importantTitle = importantTitle;
    this.tvError = tvError;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; attaching is done by hand next. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_affirm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffirmPaymentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a failed lookup leaves its id in id and breaks out to the throw below. The
    // block cannot fall through, because its last statement returns.
    missingId: {
      id = R.id.affirmPromoMessage;
      AffirmPromoMessage affirmPromoMessage = ViewBindings.findChildViewById(rootView, id);
      if (affirmPromoMessage == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      FrameLayout checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkoutButtonText;
      TextView checkoutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButtonText == null) {
        break missingId;
      }

      id = R.id.choosePaymentLayout;
      ConstraintLayout choosePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentLayout == null) {
        break missingId;
      }

      // container is the root itself, cast rather than looked up, so it can never be the missing
      // view; the cast fails if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.importantTitle;
      TextView importantTitle = ViewBindings.findChildViewById(rootView, id);
      if (importantTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentAffirmPaymentBinding((LinearLayout) rootView, affirmPromoMessage,
          checkoutButton, checkoutButtonText, choosePaymentLayout, container, importantTitle,
          tvError);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
