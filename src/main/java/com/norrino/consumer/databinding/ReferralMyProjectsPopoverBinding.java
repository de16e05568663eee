/*
 * Binds a popover card layout with a close icon, header, paragraph and a single primary button,
 * and gives callers typed fields for them. Both inflate overloads end in bind, which can also wrap
 * a view already built from the same layout. bind checks the four children in declaration order
 * and stops at the first absent one, throwing NullPointerException named after that id, so every
 * field of a returned binding is set.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class ReferralMyProjectsPopoverBinding implements ViewBinding {
  /**
   * The card at the top of the layout; getRoot hands back this exact object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView paragraphText;

  @NonNull
  public final TextView popupHeaderText;

  @NonNull
  public final AppCompatButton primaryButton;

  private ReferralMyProjectsPopoverBinding(@NonNull CardView rootView,
      @NonNull ImageView closeAction, @NonNull TextView paragraphText,
      @NonNull TextView popupHeaderText, @NonNull AppCompatButton primaryButton) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.paragraphText = paragraphText;
    this.popupHeaderText = popupHeaderText;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralMyProjectsPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralMyProjectsPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the card itself; attaching is
    // done by hand afterwards so bind still receives the card. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.referral_my_projects_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralMyProjectsPopoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.close_action;
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.paragraphText;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      // popupHeaderText is checked after paragraphText; if both are absent, only paragraphText is
      // named in the exception.
      id = R.id.popupHeaderText;
      TextView popupHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root to be a card; a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ReferralMyProjectsPopoverBinding((CardView) rootView, closeAction, paragraphText,
          popupHeaderText, primaryButton);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
