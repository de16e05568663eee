/*
 * Holds typed references to the memberships_savings_overlay_angi_key layout, whose root is a
 * CardView with three image views, three text views and a button. inflate builds the layout
 * detached, adds it to the parent only if asked, and passes the root to bind. bind looks up the
 * seven children by id in a fixed order; the first one not found stops the search and causes a
 * NullPointerException that names its resource.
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

public final class MembershipsSavingsOverlayAngiKeyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView angiKeyLogo;

  @NonNull
  public final ImageView closeActionAk;

  @NonNull
  public final ImageView imgBullet;

  @NonNull
  public final TextView membershipOverlayHeaderTextAk;

  @NonNull
  public final TextView paragraphText1Ak;

  @NonNull
  public final TextView paragraphText3Ak;

  @NonNull
  public final AppCompatButton primaryButtonAk;

  private MembershipsSavingsOverlayAngiKeyBinding(@NonNull CardView rootView,
      @NonNull ImageView angiKeyLogo, @NonNull ImageView closeActionAk,
      @NonNull ImageView imgBullet, @NonNull TextView membershipOverlayHeaderTextAk,
      @NonNull TextView paragraphText1Ak, @NonNull TextView paragraphText3Ak,
      @NonNull AppCompatButton primaryButtonAk) {
    this.rootView = rootView;
    this.angiKeyLogo = angiKeyLogo;
    this.closeActionAk = closeActionAk;
    this.imgBullet = imgBullet;
    this.membershipOverlayHeaderTextAk = membershipOverlayHeaderTextAk;
    this.paragraphText1Ak = paragraphText1Ak;
    this.paragraphText3Ak = paragraphText3Ak;
    this.primaryButtonAk = primaryButtonAk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsSavingsOverlayAngiKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipsSavingsOverlayAngiKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so root is always the layout's own
    // root and the addView below does the attaching; a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.memberships_savings_overlay_angi_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsSavingsOverlayAngiKeyBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can read the last id tried.
    int id;
    // A break from any failed lookup jumps past the constructor call to the exception.
    missingId: {
      id = R.id.angi_key_logo;
      // Each lookup searches the descendants of rootView and yields null when no view has the id.
      ImageView angiKeyLogo = ViewBindings.findChildViewById(rootView, id);
      if (angiKeyLogo == null) {
        break missingId;
      }

      id = R.id.close_action_ak;
      ImageView closeActionAk = ViewBindings.findChildViewById(rootView, id);
      if (closeActionAk == null) {
        break missingId;
      }

      id = R.id.img_bullet;
      ImageView imgBullet = ViewBindings.findChildViewById(rootView, id);
      if (imgBullet == null) {
        break missingId;
      }

      id = R.id.membershipOverlayHeaderText_ak;
      TextView membershipOverlayHeaderTextAk = ViewBindings.findChildViewById(rootView, id);
      if (membershipOverlayHeaderTextAk == null) {
        break missingId;
      }

      id = R.id.paragraphText1_ak;
      TextView paragraphText1Ak = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText1Ak == null) {
        break missingId;
      }

      id = R.id.paragraphText3_ak;
      TextView paragraphText3Ak = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText3Ak == null) {
        break missingId;
      }

      id = R.id.primaryButton_ak;
      AppCompatButton primaryButtonAk = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonAk == null) {
        break missingId;
      }

      // rootView must be a CardView, otherwise the cast throws ClassCastException.
      return new MembershipsSavingsOverlayAngiKeyBinding((CardView) rootView, angiKeyLogo,
          closeActionAk, imgBullet, membershipOverlayHeaderTextAk, paragraphText1Ak, paragraphText3Ak,
          primaryButtonAk);
    }
    // Example: if img_bullet is missing, id is R.id.img_bullet and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
