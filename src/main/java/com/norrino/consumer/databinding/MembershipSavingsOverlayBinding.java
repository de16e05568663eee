/*
 * Holds typed references to the membership_savings_overlay layout, whose root is a CardView
 * holding a close image, six text views and a button. inflate builds the layout without attaching
 * it, optionally adds it to the parent, and hands the root to bind. bind looks up each required
 * child by id in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first id it could not find.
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

public final class MembershipSavingsOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeAction;

  @NonNull
  public final TextView membershipBottomText;

  @NonNull
  public final TextView membershipOverlayHeaderText;

  @NonNull
  public final TextView membershipSubheader;

  @NonNull
  public final TextView paragraphText1;

  @NonNull
  public final TextView paragraphText2;

  @NonNull
  public final TextView paragraphText3;

  @NonNull
  public final AppCompatButton primaryButton;

  private MembershipSavingsOverlayBinding(@NonNull CardView rootView, @NonNull ImageView closeAction,
      @NonNull TextView membershipBottomText, @NonNull TextView membershipOverlayHeaderText,
      @NonNull TextView membershipSubheader, @NonNull TextView paragraphText1,
      @NonNull TextView paragraphText2, @NonNull TextView paragraphText3,
      @NonNull AppCompatButton primaryButton) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.membershipBottomText = membershipBottomText;
    this.membershipOverlayHeaderText = membershipOverlayHeaderText;
    this.membershipSubheader = membershipSubheader;
    this.paragraphText1 = paragraphText1;
    this.paragraphText2 = paragraphText2;
    this.paragraphText3 = paragraphText3;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipSavingsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipSavingsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the layout's own root;
    // inflating with attach true would return the parent instead. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.membership_savings_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipSavingsOverlayBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw below.
    missingId: {
      id = R.id.close_action;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      ImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.membershipBottomText;
      TextView membershipBottomText = ViewBindings.findChildViewById(rootView, id);
      if (membershipBottomText == null) {
        break missingId;
      }

      id = R.id.membershipOverlayHeaderText;
      TextView membershipOverlayHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (membershipOverlayHeaderText == null) {
        break missingId;
      }

      id = R.id.membershipSubheader;
      TextView membershipSubheader = ViewBindings.findChildViewById(rootView, id);
      if (membershipSubheader == null) {
        break missingId;
      }

      id = R.id.paragraphText1;
      TextView paragraphText1 = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText1 == null) {
        break missingId;
      }

      id = R.id.paragraphText2;
      TextView paragraphText2 = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText2 == null) {
        break missingId;
      }

      id = R.id.paragraphText3;
      TextView paragraphText3 = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText3 == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new MembershipSavingsOverlayBinding((CardView) rootView, closeAction,
          membershipBottomText, membershipOverlayHeaderText, membershipSubheader, paragraphText1,
          paragraphText2, paragraphText3, primaryButton);
    }
    // Example: if paragraphText2 is absent, id still holds R.id.paragraphText2 and getResourceName
    // yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
