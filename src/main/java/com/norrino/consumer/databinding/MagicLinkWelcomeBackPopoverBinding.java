/*
 * Binds magic_link_welcome_back_popover: a CardView root with a check icon and a welcome text.
 * bind finds both after inflate builds the layout, and throws an exception naming whichever of the
 * two is absent.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

public final class MagicLinkWelcomeBackPopoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView welcomeBackText;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private MagicLinkWelcomeBackPopoverBinding(@NonNull CardView rootView,
      @NonNull ImageView checkIcon, @NonNull TextView welcomeBackText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.welcomeBackText = welcomeBackText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicLinkWelcomeBackPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicLinkWelcomeBackPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own top view, which bind casts; attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.magic_link_welcome_back_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicLinkWelcomeBackPopoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // check_icon is checked before welcomeBackText, so with both absent the exception names
      // check_icon.
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.welcomeBackText;
      TextView welcomeBackText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackText == null) {
        break missingId;
      }

      // Requires a CardView top view, else ClassCastException.
      return new MagicLinkWelcomeBackPopoverBinding((CardView) rootView, checkIcon, welcomeBackText);
    }
    // id is whichever of the two lookups failed, turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
