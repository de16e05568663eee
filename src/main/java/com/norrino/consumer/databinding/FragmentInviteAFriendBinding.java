/*
 * Binds the invite-a-friend layout, a ScrollView root holding a back image, heading and body text,
 * a gift-card image and amount, and an invite button. inflate loads the layout unattached,
 * optionally attaches it, then passes the root to bind. bind looks up six children in order,
 * throwing with the resource name of the first absent one. It reuses the root itself for
 * inviteFriendRootView instead of searching for it.
 */
package com.norrino.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.consumer.R;

/**
 * Two fields end up referring to the same ScrollView: the private root and the public
 * inviteFriendRootView.
 */
public final class FragmentInviteAFriendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView inviteAFriendTextView;

  @NonNull
  public final AppCompatButton inviteButton;

  /**
   * Same object as rootView, exposed publicly; the layout root carries this view's ID, so bind
   * takes it from the root rather than from a child search.
   */
  @NonNull
  public final ScrollView inviteFriendRootView;

  @NonNull
  public final TextView paragraphText;

  @NonNull
  public final TextView referralGiftCardAmountTextView;

  @NonNull
  public final ImageView referralGiftCardImageView;

  private FragmentInviteAFriendBinding(@NonNull ScrollView rootView, @NonNull ImageView back,
      @NonNull TextView inviteAFriendTextView, @NonNull AppCompatButton inviteButton,
      @NonNull ScrollView inviteFriendRootView, @NonNull TextView paragraphText,
      @NonNull TextView referralGiftCardAmountTextView,
      @NonNull ImageView referralGiftCardImageView) {
    this.rootView = rootView;
    this.back = back;
    this.inviteAFriendTextView = inviteAFriendTextView;
    this.inviteButton = inviteButton;
    this.inviteFriendRootView = inviteFriendRootView;
    this.paragraphText = paragraphText;
    this.referralGiftCardAmountTextView = referralGiftCardAmountTextView;
    this.referralGiftCardImageView = referralGiftCardImageView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteAFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteAFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the ScrollView root, not the parent; attaching
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_a_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteAFriendBinding bind(@NonNull View rootView) {
    // Each required view's ID is recorded before lookup so a missing one can be named.
    int id;
    // Any failed check breaks out with id holding the failing ID; for example, an absent
    // paragraphText leaves id equal to R.id.paragraphText.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.inviteAFriendTextView;
      TextView inviteAFriendTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteAFriendTextView == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      AppCompatButton inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // findChildViewById does not check the root itself, so looking up the root's own ID would
      // return null and wrongly fail; the root is cast directly instead, and no null check is
      // needed.
      ScrollView inviteFriendRootView = (ScrollView) rootView;

      id = R.id.paragraphText;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      id = R.id.referralGiftCardAmountTextView;
      TextView referralGiftCardAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralGiftCardAmountTextView == null) {
        break missingId;
      }

      id = R.id.referralGiftCardImageView;
      ImageView referralGiftCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (referralGiftCardImageView == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeeded; the root appears twice in this call,
      // once as the binding root and once as inviteFriendRootView.
      return new FragmentInviteAFriendBinding((ScrollView) rootView, back, inviteAFriendTextView,
          inviteButton, inviteFriendRootView, paragraphText, referralGiftCardAmountTextView,
          referralGiftCardImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Gives the full resource name of the first absent view, so the exception points at a specific
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
